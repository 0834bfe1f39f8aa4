package app.data.model;

import io.realm.RealmObject;
import io.realm.z3_2;

public class LabelEntry extends RealmObject implements z3_2 {
    private String key;
    private String value;

    @Override
    public String b0() { return key; }

    @Override
    public String e() { return value; }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return b0();
    }

    public String getValue() {
        return e();
    }

    public LabelEntry(String key, String value) {
        setKey(key);
        setValue(value);
    }

    /**
     * Starts with empty strings rather than nulls, so getKey and getValue return non-null until
     * set otherwise.
     */
    public LabelEntry() {
        setKey("");
        setValue("");
    }

}
