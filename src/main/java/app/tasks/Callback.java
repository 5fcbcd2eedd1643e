/*
 * Single-method callback that receives one Payload per call.
 */
package app.tasks;

import data.Payload;

public interface Callback {
    void accept(Payload payload);
}
