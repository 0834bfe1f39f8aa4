/*
 * Re-exports styleable arrays and attribute indexes of the generated R class for the toolkit views
 * and the empty-state view. Each int[] is the attribute set handed to obtainStyledAttributes, and
 * each int after it is an index into the TypedArray that call returns for that same set.
 */
package app.ui;

import com.zipscene.mobile.sns.R;

/** Attribute sets (styleables) of the toolkit views and their indexes. */
public final class ResourceStyleables {
    /**
     * Holds the same array object as R.styleable, not a copy, so writing into it would change it
     * for every reader.
     */
    public static final int[] ToolkitUnderlinedTextView = R.styleable.ToolkitUnderlinedTextView;
    public static final int ToolkitUnderlinedTextView_lineColor = R.styleable.ToolkitUnderlinedTextView_lineColor;
    public static final int ToolkitUnderlinedTextView_lineTopOffset = R.styleable.ToolkitUnderlinedTextView_lineTopOffset;
    public static final int ToolkitUnderlinedTextView_lineHeight = R.styleable.ToolkitUnderlinedTextView_lineHeight;

    /**
     * An index is only valid against the TypedArray of its own set: ToolkitTextView_spanOffset
     * read from an EmptyStateView TypedArray gets a different attribute or none.
     */
    public static final int[] ToolkitTextView = R.styleable.ToolkitTextView;
    public static final int ToolkitTextView_spanEnabled = R.styleable.ToolkitTextView_spanEnabled;
    public static final int ToolkitTextView_spanOffset = R.styleable.ToolkitTextView_spanOffset;

    public static final int[] ToolkitRecyclerScrollerView = R.styleable.ToolkitRecyclerScrollerView;
    public static final int ToolkitRecyclerScrollerView_title = R.styleable.ToolkitRecyclerScrollerView_title;

    public static final int[] ToolkitQuantitySelectorView = R.styleable.ToolkitQuantitySelectorView;
    public static final int ToolkitQuantitySelectorView_minQuantity = R.styleable.ToolkitQuantitySelectorView_minQuantity;
    public static final int ToolkitQuantitySelectorView_maxQuantity = R.styleable.ToolkitQuantitySelectorView_maxQuantity;
    public static final int ToolkitQuantitySelectorView_currentQuantity = R.styleable.ToolkitQuantitySelectorView_currentQuantity;

    public static final int[] EmptyStateView = R.styleable.EmptyStateView;
    public static final int EmptyStateView_emptyStateHeaderIcon = R.styleable.EmptyStateView_emptyStateHeaderIcon;
    public static final int EmptyStateView_emptyStateHeaderText = R.styleable.EmptyStateView_emptyStateHeaderText;
    public static final int EmptyStateView_emptyStateDescriptionText = R.styleable.EmptyStateView_emptyStateDescriptionText;
    public static final int EmptyStateView_emptyInverted = R.styleable.EmptyStateView_emptyInverted;

    /**
     * Private, so the class is never instantiated.
     */
    private ResourceStyleables() {
    }
}
