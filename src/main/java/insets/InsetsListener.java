package insets;

import androidx.core.view.j2_2;

/**
 * <p>A listener that receives insets.</p>
 */
public interface InsetsListener {

    /**
     * @param insets The received insets.
     */
    void onApplyInsets(j2_2 insets);
}
