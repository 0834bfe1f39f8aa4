package app.order.model;

import org.json.JSONObject;

/**
 * Why one product of a batch add or update was refused.
 */
public class ProductBatchError {

    public int num;
    public int code;
    public String message;
    public long productId;

    public ProductBatchError(JSONObject data) {
        num = data.optInt("num");
        code = data.optInt("code", num);
        message = data.optString("message");
        productId = data.optLong("productid");
    }
}
