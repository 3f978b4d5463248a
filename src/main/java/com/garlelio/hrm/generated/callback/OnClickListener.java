package com.garlelio.hrm.generated.callback;

/**
 * Relays a click to a shared Listener together with a fixed source id, so one listener can tell
 * several views apart.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    /**
     * Creates a new listener
     * @param listener The listener to relay events to.
     * @param sourceId An ID that identifies the source of the event
     */
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View arg0) {
        // A null mListener throws NullPointerException here on the first click.
        mListener._internalCallbackOnClick(mSourceId , arg0);
    }

    /**
     * Listener interface to your listener class.
     */
    public interface Listener {
        /**
         * Event callback.
         * @param sourceId The View-specific ID for the source of the event.
         * @param callbackArg The first argument passed to the callback.
         */
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg);
    }
}
