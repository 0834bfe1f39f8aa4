/*
 * Holds the reward detail layout's four views as final fields, so code reaches them directly
 * instead of looking them up. No variable is bound and nothing else is kept: the constructor
 * forwards the binding component, root and observed local field count to ViewDataBinding, then
 * stores each view as given.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.drabelio.android.common.views.DrabeLioImageView;

/**
 * Base binding of the reward detail layout: the apply button, the container, the image and the
 * title.
 */
public abstract class BaseRewardDetailBinding extends ViewDataBinding {
    @NonNull
    public final DrabeLioButton applyButton;

    @NonNull
    public final RelativeLayout rewardDetailContainer;

    @NonNull
    public final DrabeLioImageView rewardImage;

    @NonNull
    public final TextView rewardTitle;

    protected BaseRewardDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DrabeLioButton applyButton, RelativeLayout rewardDetailContainer,
            DrabeLioImageView rewardImage, TextView rewardTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.rewardDetailContainer = rewardDetailContainer;
        this.rewardImage = rewardImage;
        this.rewardTitle = rewardTitle;
    }
}
