/*
 * Lists card kinds, with NO_VALUE as the unset value.
 */
package model;

public enum CardType {
    NO_VALUE,
    VIDEO_CELL,
    VIDEO_HEAD,
    LIVE_CELL,
    LIVE_CARD;
}
