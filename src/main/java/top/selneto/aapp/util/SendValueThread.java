/*
 * Holds a handler, a value array and a callback so that a separate thread can call the handler's
 * run method with them.
 */
package top.selneto.aapp.util;

class SendValueThread extends Thread {
    private final XUIHandler handler;
    private final XUIHandler.Run callback;
    private final Object[] sendValue;

    SendValueThread(XUIHandler handler, Object[] sendValue, XUIHandler.Run callback) {
        this.handler = handler;
        this.sendValue = sendValue;
        this.callback = callback;
    }

    @Override public void run() {
        handler.run(sendValue, callback);
    }

    /**
     * Lets code in this package read back the private handler of a given thread.
     */
    static XUIHandler getHandler(SendValueThread thread) {
        return thread.handler;
    }
}
