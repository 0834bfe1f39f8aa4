package app.order.model;

import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

/**
 * A group of modifiers based on some common category.
 */
public class ModifierCategory {

    /**
     * Internal Identifier
     */
    public long categoryId;

    /**
     * Category Name
     */
    public String description;

    /**
     * If 'true', a selection from this modifier group is required.
     */
    public boolean isMandatory;

    /**
     * The ID of the parent choice for a modifier.
     */
    public String parentChoiceId;

    /**
     * Minimum number of selections that must be made; may be zero.
     */
    public int minSelects;

    /**
     * The maximum number of individual modifiers a user can choose from the category.
     */
    public int maxSelects;

    /**
     * Minimum total number of modifiers that must be selected.
     */
    public int minAggregateQuantity;

    /**
     * Maximum total number of modifiers that can be selected.
     */
    public int maxAggregateQuantity;

    /**
     * Minimum number of selections that must be made for a given choice.
     */
    public int minChoiceQuantity;

    /**
     * Maximum number of selections that can be made for a given choice.
     */
    public int maxChoiceQuantity;

    /**
     * indicates whether or not quantity is applicable to the set of this category's choices.
     */
    public boolean supportsChoiceQuantities;

    /**
     * Increment to use when selecting quantities.
     */
    public int choiceQuantityIncrement;

    /**
     * Description of any limitations or requirements to these choices.
     */
    public String explanationText;

    /**
     * Array of modifiers associated with this modifier category.
     */
    public ModifierOption[] options;

    /**
     * Application-defined meta data associated with this modifier category.
     */
    public List<CurbsideVehicleModalDirections> metaData;

    /**
     * Availability information for this modifier category, if any.
     */
    public AvailabilityData availability;

    @SneakyThrows
    public ModifierCategory(JSONObject data) {
        categoryId = data.getLong("id");
        description = data.getString("description");

        // "mandatory" may come as a number or as a boolean
        Object obj = data.get("mandatory");

        // A nonzero integer counts as true. Any other type, such as a string or a non-integer
        // number, leaves isMandatory false. A missing key throws from get.
        if (obj instanceof Integer) {
            isMandatory = ((Integer) obj) != 0;
        } else if (obj instanceof Boolean) {
            isMandatory = (Boolean) obj;
        }

        parentChoiceId = data.getString("parentchoiceid");
        // A missing limit reads as 0, which can't be told apart from an explicit 0.
        minSelects = readInt(data, "minselects");
        maxSelects = readInt(data, "maxselects");
        minAggregateQuantity = readInt(data, "minaggregatequantity");
        maxAggregateQuantity = readInt(data, "maxaggregatequantity");
        minChoiceQuantity = readInt(data, "minchoicequantity");
        maxChoiceQuantity = readInt(data, "maxchoicequantity");
        // Required, unlike the numeric limits around it.
        supportsChoiceQuantities = data.getBoolean("supportschoicequantities");
        choiceQuantityIncrement = readInt(data, "choicequantityincrement");
        explanationText = data.getString("explanationtext");

        // options stays null when absent. toProductModifierCategory handles that case.
        if (!data.isNull("options")) {
            JSONArray modifierOptions = data.getJSONArray("options");
            options = new ModifierOption[modifierOptions.length()];

            for (int i = 0; i < modifierOptions.length(); i++) {
                options[i] = new ModifierOption(modifierOptions.getJSONObject(i));
            }
        }

        // Always non-null. toProductModifierCategory still skips the conversion when the list is
        // empty.
        metaData = new ArrayList<>();

        if(!data.isNull("metadata")) {
            JSONArray meta = data.getJSONArray("metadata");

            for (int i = 0; i < meta.length(); i++) {
                JSONObject m = meta.getJSONObject(i);
                metaData.add(new CurbsideVehicleModalDirections(m));
            }
        }

        if (!data.isNull("availability")) {
            availability = new AvailabilityData(data.getJSONObject("availability"));
        }
    }

    /**
     * Returns 0 on any failure: a missing key, JSON null or a non-numeric value. Numbers are
     * narrowed to int, so 2.7 becomes 2.
     */
    private int readInt(JSONObject data, String key) {
        int res = 0;

        try {
            res = data.getInt(key);
        } catch (Exception ex) {
            // a missing or non-numeric value leaves 0
        }

        return res;
    }

    public ProductModifierCategory toProductModifierCategory() {
        ProductModifierCategory category = new ProductModifierCategory();
        category.modifierCategoryId = categoryId;
        category.name = description;
        category.isMandatory = isMandatory;

        ModifierOption[] modifierOptions = options;
        // Starts as an empty list, so category.modifiers is never null even without options.
        category.modifiers = new ArrayList<ProductModifier>();

        if (modifierOptions != null) {
            category.modifiers = Observable.from(modifierOptions)
                    .map(new Func1<ModifierOption, ProductModifier>() {
                        @Override
                        public ProductModifier call(ModifierOption modifierOption) {
                            return modifierOption.toProductModifier();
                        }
                    })
                    .toList()
                    .toBlocking()
                    .singleOrDefault(new ArrayList<>());
        }

        category.minSelects = minSelects;
        category.maxSelects = maxSelects;
        category.minAggregateQuantity = minAggregateQuantity;
        category.maxAggregateQuantity = maxAggregateQuantity;
        category.minChoiceQuantity = minChoiceQuantity;
        category.maxChoiceQuantity = maxChoiceQuantity;
        category.supportsChoiceQuantities = supportsChoiceQuantities;
        category.choiceQuantityIncrement = choiceQuantityIncrement;
        category.explanationText = explanationText;

        // category.metaDataList is left unset when there is no metadata. ModifierOption always
        // assigns its list.
        if (metaData != null && !metaData.isEmpty()) {
            category.metaDataList = Observable.from(metaData)
                    .map(new Func1<CurbsideVehicleModalDirections, ProductMetaData>() {
                        @Override
                        public ProductMetaData call(CurbsideVehicleModalDirections pageMetaData) {
                            return pageMetaData.toProductMetaData();
                        }
                    })
                    .toList()
                    .toBlocking()
                    .first();
        }

        if (availability != null) {
            category.modifierAvailability = availability.toProductModifierAvailability();
        }

        return category;
    }
}
