package app.order.model;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A restaurant's menu (restaurants/{id}/menu): its categories, and the image path that every
 * product image name is relative to.
 */
public class CategoryResponse {

    /** The menu's "imagepath", handed to every category it builds. */
    public String categoryName;
    public CategoryItem[] items;

    @SneakyThrows
    public CategoryResponse(JSONObject data) {
        categoryName = data.optString("imagepath");
        JSONArray categories = data.getJSONArray("categories");
        items = new CategoryItem[categories.length()];
        for (int i = 0; i < items.length; i++) {
            items[i] = new CategoryItem(categories.getJSONObject(i));
        }
    }
}
