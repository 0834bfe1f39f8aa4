package insets;

import androidx.core.view.WindowInsetsCompat;

/**
 * <p>A listener that receives insets.</p>
 */
public interface InsetsListener {

    /**
     * @param insets The received insets.
     */
    void onApplyInsets(WindowInsetsCompat insets);
}
