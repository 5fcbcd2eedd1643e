// Stand-in for vivo's id-SDK statistics (VMS): query counters that app.tasks.TaskRunnable kind 2 writes out.
package vivo;

import app.dispatch.MultiCallback;

public class VmsStatistics {

    public static int oaidQueryCount, oaidHitCount, oaidErrorCount, oaidEmptyCount;
    public static int vaidQueryCount, vaidHitCount, vaidErrorCount, vaidEmptyCount;
    public static int aaidQueryCount, aaidHitCount, aaidErrorCount, aaidEmptyCount;

    /** Its target is the Context the records are inserted with. */
    public static MultiCallback provider;

    /** One record: "query,hit,error,empty". */
    public static String buildRecord(VmsStatistics statistics, int query, int hit, int error, int empty) {
        return query + "," + hit + "," + error + "," + empty;
    }
}
