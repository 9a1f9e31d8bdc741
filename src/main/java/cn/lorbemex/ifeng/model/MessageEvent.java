/*
 * Immutable event carrying one boolean, isNight, fixed at construction.
 */
package cn.lorbemex.ifeng.model;

public class MessageEvent {

    public final boolean isNight;

    public MessageEvent(boolean isNight) {
        this.isNight = isNight;
    }

}
