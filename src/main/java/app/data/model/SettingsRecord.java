package app.data.model;

import io.realm.RealmObject;
import io.realm.app_data_model_SettingsRecordRealmProxyInterface;

/**
 * Realm-stored settings row, exposed only through the app_data_model_SettingsRecordRealmProxyInterface
 * getters below. No setters exist in this
 * class, so fields read null, false or 0 unless stored values are loaded.
 */
public class SettingsRecord  extends RealmObject implements app_data_model_SettingsRecordRealmProxyInterface {
    boolean enabled;
    String url;
    private boolean active;
    private String label;
    private String code;
    private String symbol;
    private int count;
    private String hint;

    public SettingsRecord() {
    }

    @Override
    public String realmGet$label() {
        return this.label;
    }

    @Override
    public String realmGet$code() {
        return this.code;
    }

    @Override
    public String realmGet$symbol() {
        return this.symbol;
    }

    @Override
    public boolean realmGet$active() {
        return this.active;
    }

    @Override
    public String realmGet$hint() {
        return this.hint;
    }

    @Override
    public int realmGet$count() {
        return this.count;
    }

    @Override
    public boolean realmGet$enabled() {
        return this.enabled;
    }

    @Override
    public String realmGet$url() {
        return this.url;
    }
}
