/*
 * Parses one menu category and its products from the menu reply, then maps them to the SDK's
 * ProductCategory and Product models. The category constructor builds a ProductItem for each entry
 * of its products array. toProductCategory then calls toProduct on each one with the same image
 * path, so every stored image file name becomes a full URL by plain string joining.
 */
package app.order.model;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;
import java.util.List;

import java.util.ArrayList;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One menu category with its products, as restaurants/{id}/menu sends them.
 */
public class CategoryItem {

    public long id;
    public String name;
    public String description;
    public String imageFileName;
    public ProductItem[] products;

    /** One product of the menu. */
    public static class ProductItem {
        public long id;
        public String name;
        public String description;
        public double cost;
        public String baseCalories;
        public String maxCalories;
        public String caloriesSeparator;
        public String imageFileName;
        public int minimumQuantity;
        public int maximumQuantity;
        public boolean hasOptions;
        public List<ProductMetaData> metaData = new ArrayList<>();

        @SneakyThrows
        ProductItem(JSONObject data) {
            id = data.getLong("id");
            name = data.getString("name");
            description = data.optString("description");
            cost = data.optDouble("cost", 0);
            // Missing or JSON-null calories become empty strings rather than null, so calories()
            // can call isEmpty and equals on them directly.
            baseCalories = data.isNull("basecalories") ? "" : data.optString("basecalories");
            maxCalories = data.isNull("maxcalories") ? "" : data.optString("maxcalories");
            caloriesSeparator = data.optString("caloriesseparator", "-");
            imageFileName = data.isNull("imagefilename") ? null : data.optString("imagefilename");
            // With no minimumquantity the minimum is 1; a maximumquantity that is zero, negative
            // or missing becomes Integer.MAX_VALUE on the next statement.
            minimumQuantity = data.optInt("minimumquantity", 1);
            // 0 or "" is the API's "no maximum".
            maximumQuantity = data.optInt("maximumquantity") > 0 ? data.optInt("maximumquantity") : Integer.MAX_VALUE;
            hasOptions = data.optBoolean("hasoptions");
            JSONArray meta = data.optJSONArray("metadata");
            // Each metadata entry must have both a key and a value, or getString throws; a missing
            // metadata array leaves the list empty.
            for (int i = 0; meta != null && i < meta.length(); i++) metaData.add(new ProductMetaData(meta.getJSONObject(i).getString("key"), meta.getJSONObject(i).getString("value")));
        }

        /** "650-1240", or just the base when both are the same or there is no maximum. */
        public String calories() {
            // Example: base "650", max "1240" and separator "-" give "650-1240"; a max of "650" or
            // "" gives "650".
            return maxCalories.isEmpty() || maxCalories.equals(baseCalories) ? baseCalories : baseCalories + caloriesSeparator + maxCalories;
        }

        public Product toProduct(String imagePath) {
            Product product = new Product();
            product.productId = id;
            product.name = name;
            product.description = description;
            product.cost = cost;
            product.baseCalories = baseCalories;
            product.maxCalories = maxCalories;
            // Example: path "p/" and name "a.png" give "p/a.png"; no separator is inserted, so the
            // path must already end with one if one is needed.
            product.imageUrl = imageFileName == null ? null : imagePath + imageFileName;
            product.minimumQuantity = minimumQuantity;
            product.maximumQuantity = maximumQuantity;
            product.metaDataList = metaData;
            return product;
        }
    }

    @SneakyThrows
    public CategoryItem(JSONObject data) {
        id = data.getLong("id");
        name = data.getString("name");
        description = data.optString("description");
        imageFileName = data.isNull("imagefilename") ? null : data.optString("imagefilename", null);
        JSONArray list = data.optJSONArray("products");
        // A category with no products array gets an empty array, so toProductCategory returns it
        // with an empty product list.
        products = new ProductItem[list == null ? 0 : list.length()];
        for (int i = 0; i < products.length; i++) products[i] = new ProductItem(list.getJSONObject(i));
    }

    /** The category with its products; image names are made full with the menu's image path. */
    public ProductCategory toProductCategory(String imagePath) {
        ProductCategory category = new ProductCategory();
        category.productCategoryId = id;
        category.name = name;
        category.imageUrl = imageFileName == null ? null : imagePath + imageFileName;
        category.products = new ArrayList<>();
        for (ProductItem item : products) category.products.add(item.toProduct(imagePath));
        return category;
    }
}
