/*
 * Parses one modifier option from menu JSON, including its nested modifier categories, custom
 * fields, metadata, availability and menu-item label images, and converts it into the SDK's
 * ProductModifier. Parsing and conversion are recursive: each option builds ModifierCategory
 * objects, which in turn build their own options. A whole modifier tree is therefore read, and
 * later converted, from a single top-level call.
 */
package app.order.model;

import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

public class ModifierOption {

    public long modifierId;
    public String name;
    public boolean isDefault;
    public double cost;
    public boolean hasChildren;
    public int baseCalories;
    /**
     * Kept as the raw string from the reply, unlike baseCalories, which is read as an int.
     */
    public String maxCalories;
    public boolean adjustsParentCalories;
    public boolean adjustsParentPrice;

    public String caloriesSeparator;

    /**
     * Null when the modifiers key is absent or null, and toProductModifier then leaves the SDK
     * list unset.
     */
    public ModifierCategory[] modifierCategories;

    public PageName[] customFields;

    public List<CurbsideVehicleModalDirections> metaData;

    public AvailabilityData availability;

    /**
     * Maps a label code to a map from image group name to image URL.
     */
    public Map<String, Map<String, String>> menuLabels;

    /**
     * id, name, isdefault, cost and children must be present because their getters throw. Every
     * later key is checked with isNull first and keeps its Java default (0, false or null) when
     * absent.
     */
    @SneakyThrows
    public ModifierOption(JSONObject data) {
        modifierId = data.getLong("id");
        name = data.getString("name");
        isDefault = data.getBoolean("isdefault");
        cost = data.getDouble("cost");
        hasChildren = data.getBoolean("children");

        if (!data.isNull("basecalories")) {
            baseCalories = data.getInt("basecalories");
        }

        if (!data.isNull("maxcalories")) {
            maxCalories = data.getString("maxcalories");
        }

        if (!data.isNull("adjustsparentcalories")) {
            adjustsParentCalories = data.getBoolean("adjustsparentcalories");
        }

        if (!data.isNull("adjustsparentprice")) {
            adjustsParentPrice = data.getBoolean("adjustsparentprice");
        }

        if (!data.isNull("caloriesseparator")) {
            caloriesSeparator = data.getString("caloriesseparator");
        }

        if (!data.isNull("modifiers")) {
            JSONArray categories = data.getJSONArray("modifiers");
            modifierCategories = new ModifierCategory[categories.length()];

            for (int i = 0; i < categories.length(); i++) {
                modifierCategories[i] = new ModifierCategory(categories.getJSONObject(i));
            }
        }

        if (!data.isNull("fields")) {
            JSONArray fields = data.getJSONArray("fields");
            customFields = new PageName[fields.length()];

            for (int i = 0; i < fields.length(); i++) {
                customFields[i] = new PageName(fields.getJSONObject(i));
            }
        }

        // Always a list, empty when metadata is absent, so toProductModifier can stream it without
        // a null check.
        metaData = new ArrayList<>();

        if (!data.isNull("metadata")) {
            JSONArray meta = data.getJSONArray("metadata");

            for (int i = 0; i < meta.length(); i++) {
                JSONObject m = meta.getJSONObject(i);
                metaData.add(new CurbsideVehicleModalDirections(m));
            }
        }

        if (!data.isNull("availability")) {
            availability = new AvailabilityData(data.getJSONObject("availability"));
        }

        menuLabels = new HashMap<>();

        if (!data.isNull("menuitemlabels")) {
            JSONArray labels = data.getJSONArray("menuitemlabels");

            for (int i = 0; i < labels.length(); i++) {
                JSONObject item = labels.getJSONObject(i);
                Map<String, String> labelGroups = new HashMap<>();

                // A label without an images array adds nothing, not even an empty map under its
                // code. Within a label a repeated group name keeps the last URL, and a repeated
                // code replaces the earlier map. For example, images with group a and URLs u1 then
                // u2 under code X give {X={a=u2}}.
                if (!item.isNull("images")) {
                    JSONArray images = item.getJSONArray("images");

                    for (int j = 0; j < images.length(); j++) {
                        JSONObject image = images.getJSONObject(j);
                        labelGroups.put(image.getString("groupname"), image.getString("url"));
                    }

                    menuLabels.put(item.getString("code"), labelGroups);
                }
            }
        }
    }

    public ProductModifier toProductModifier() {
        ProductModifier modifier = new ProductModifier();
        modifier.modifierId = modifierId;
        modifier.name = name;
        modifier.cost = cost;
        modifier.isDefault = isDefault;
        modifier.baseCalories = baseCalories;
        modifier.maxCalories = maxCalories;
        modifier.caloriesSeparator = caloriesSeparator;
        modifier.adjustsParentCalories = adjustsParentCalories;
        modifier.adjustsParentPrice = adjustsParentPrice;

        if (modifierCategories != null) {
            // toList emits exactly one list, whether empty or not, so singleOrDefault returns the
            // converted categories in their original order.
            modifier.modifierCategories = Observable.from(modifierCategories)
                    .map(new Func1<ModifierCategory, ProductModifierCategory>() {
                        @Override
                        public ProductModifierCategory call(ModifierCategory modifierCategory) {
                            return modifierCategory.toProductModifierCategory();
                        }
                    })
                    .toList()
                    .toBlocking()
                    .singleOrDefault(new ArrayList<>());
        }

        // metaData is never null after construction, and an empty one still yields an empty list
        // through toList and first.
        modifier.metaDataList = Observable.from(metaData)
                .map(new Func1<CurbsideVehicleModalDirections, ProductMetaData>() {
                    @Override
                    public ProductMetaData call(CurbsideVehicleModalDirections pageMetaData) {
                        return pageMetaData.toProductMetaData();
                    }
                })
                .toList()
                .toBlocking()
                .first();

        // The SDK map is created empty before copyMenuLabels is given this option's labels.
        modifier.menuLabelsHash = new HashMap<>();
        modifier.copyMenuLabels(menuLabels);

        if (availability != null) {
            modifier.modifierAvailability = availability.toProductModifierAvailability();
        }

        return modifier;
    }
}
