package callback;

import android.view.View;

/**
 * Click listener of the data bindings: forwards each click with the listener's source id to the
 * binding, which switches on it.
 */
public final class BindingClickListener implements View.OnClickListener {
    private final ClickCallback mListener;
    private final int mSourceId;

    public BindingClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
