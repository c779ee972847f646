/*
 * Defines one contract that turns an array of messages into a single result object.
 */
package top.selneto.aapp.util;

public interface MessageDeal {
    public Object handerMessages(Object[] messages);
}
