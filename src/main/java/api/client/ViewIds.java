/*
 * Constant copies of the view ids in com.zipscene.mobile.sns.R, kept in one class so code can name
 * them without importing that R class. Each constant takes the R.id field of the same name, so
 * renaming an id in a layout means renaming the constant here too. The class holds only these ids
 * and cannot be instantiated.
 */
package api.client;

import com.zipscene.mobile.sns.R;

/** View ids the screens, view holders and view bindings look up. */
public final class ViewIds {
    /**
     * The constants are sorted by name, case-sensitive, from agreeCheckBox to webView; keeping
     * that order makes a duplicate or a missing id easy to spot.
     */
    public static final int agreeCheckBox = R.id.agreeCheckBox;
    public static final int button = R.id.button;
    public static final int categoryImage = R.id.categoryImage;
    public static final int categoryName = R.id.categoryName;
    public static final int checkBox = R.id.checkBox;
    public static final int codeInput = R.id.codeInput;
    public static final int codeInputLayout = R.id.codeInputLayout;
    public static final int confirmButton = R.id.confirmButton;
    public static final int contentLayout = R.id.contentLayout;
    public static final int divider = R.id.divider;
    public static final int editText = R.id.editText;
    public static final int emailAddressLayout = R.id.emailAddressLayout;
    /**
     * Of the numbered inputs, only first, second and sixth have a matching ...InputLayout id here;
     * third, fourth, fifth and last have the field id alone.
     */
    public static final int fifthInput = R.id.fifthInput;
    public static final int firstInput = R.id.firstInput;
    public static final int firstInputLayout = R.id.firstInputLayout;
    public static final int firstNameLayout = R.id.firstNameLayout;
    public static final int fourthInput = R.id.fourthInput;
    public static final int header = R.id.header;
    public static final int headerText = R.id.headerText;
    public static final int itemSubtitleText = R.id.itemSubtitleText;
    public static final int itemTitleText = R.id.itemTitleText;
    public static final int label = R.id.label;
    public static final int lastInput = R.id.lastInput;
    public static final int lastNameLayout = R.id.lastNameLayout;
    public static final int leftIcon = R.id.leftIcon;
    public static final int leftPanel = R.id.leftPanel;
    public static final int optionsLayout = R.id.optionsLayout;
    public static final int orderList = R.id.orderList;
    public static final int phoneNumberLayout = R.id.phoneNumberLayout;
    /**
     * These names keep the snake_case of their layout ids, because each constant's name matches
     * its R.id field.
     */
    public static final int product_item_name = R.id.product_item_name;
    public static final int product_item_thumb = R.id.product_item_thumb;
    public static final int progressBar = R.id.progressBar;
    public static final int rightIcon = R.id.rightIcon;
    public static final int rightPanel = R.id.rightPanel;
    public static final int secondInput = R.id.secondInput;
    public static final int secondInputLayout = R.id.secondInputLayout;
    public static final int secondaryFirstInput = R.id.secondaryFirstInput;
    public static final int secondaryFirstInputLayout = R.id.secondaryFirstInputLayout;
    public static final int secondarySecondInput = R.id.secondarySecondInput;
    public static final int secondarySecondInputLayout = R.id.secondarySecondInputLayout;
    public static final int sharedPrefsRecycler = R.id.sharedPrefsRecycler;
    public static final int sixthInput = R.id.sixthInput;
    public static final int sixthInputLayout = R.id.sixthInputLayout;
    /**
     * Five ids, all prefixed storeHours, for the store hours section.
     */
    public static final int storeHoursArrow = R.id.storeHoursArrow;
    public static final int storeHoursContainer = R.id.storeHoursContainer;
    public static final int storeHoursDetails = R.id.storeHoursDetails;
    public static final int storeHoursHeader = R.id.storeHoursHeader;
    public static final int storeHoursTitle = R.id.storeHoursTitle;
    public static final int submitButton = R.id.submitButton;
    public static final int thirdInput = R.id.thirdInput;
    public static final int tipInput = R.id.tipInput;
    public static final int tipInputLayout = R.id.tipInputLayout;
    public static final int titleText = R.id.titleText;
    public static final int webView = R.id.webView;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ViewIds() {
    }
}
