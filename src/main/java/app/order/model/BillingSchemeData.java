/*
 * Parses a billing scheme from JSON, with its capability flags, billing accounts and settings, and
 * converts the whole tree into the SDK's BillingScheme by calling toBillingAccount and
 * toBillingSetting on each child.
 */
package app.order.model;

import com.seltatix.DrabeLioCoreSDK.Models.BillingAccount;
import com.seltatix.DrabeLioCoreSDK.Models.BillingScheme;
import com.seltatix.DrabeLioCoreSDK.Models.BillingSetting;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

public class BillingSchemeData {

    public long billingSchemeId;
    public String name;
    public String type;
    public boolean supportsFullAddressCollection;
    public boolean supportsSaveOnFile;
    public boolean supportsTokens;
    public boolean supportsOloPay;

    public BillingAccountData[] accounts;
    public BillingSettingData[] billingSettings;

    @SneakyThrows
    public BillingSchemeData(JSONObject data) {
        billingSchemeId = data.getLong("id");
        name = data.getString("name");
        type = data.getString("type");

        // optBoolean yields false when a flag is absent, so these four keys are optional, while
        // id, name and type are required and throw when absent.
        supportsFullAddressCollection = data.optBoolean("supportsfulladdresscollection");
        supportsSaveOnFile = data.optBoolean("supportssaveonfile");
        supportsTokens = data.optBoolean("supportstokens");
        supportsOloPay = data.optBoolean("supportsolopay");

        // An absent accounts or billingsettings array becomes an empty array, so after
        // construction neither field is null.
        JSONArray accountNodes = data.optJSONArray("accounts");

        if (accountNodes != null) {
            accounts = new BillingAccountData[accountNodes.length()];

            for (int i = 0; i < accountNodes.length(); i++) {
                accounts[i] = new BillingAccountData(accountNodes.getJSONObject(i));
            }
        } else {
            accounts = new BillingAccountData[0];
        }

        JSONArray settingNodes = data.optJSONArray("billingsettings");

        if (settingNodes != null) {
            billingSettings = new BillingSettingData[settingNodes.length()];

            for (int i = 0; i < settingNodes.length(); i++) {
                billingSettings[i] = new BillingSettingData(settingNodes.getJSONObject(i));
            }
        } else billingSettings = new BillingSettingData[0];
    }

    public BillingScheme toBillingScheme() {
        BillingScheme scheme = new BillingScheme();
        scheme.billingSchemeId = billingSchemeId;
        scheme.name = name;
        scheme.type = type;
        // The collection flag is stored in the SDK's supportsfulladdressverification field.
        scheme.supportsfulladdressverification = supportsFullAddressCollection;
        scheme.supportsSaveOnFile = supportsSaveOnFile;
        scheme.supportsTokens = supportsTokens;
        scheme.supportsOloPay = supportsOloPay;

        // An empty accounts array leaves scheme.accounts unset, whereas an empty settings array
        // below still produces an empty BillingSetting array.
        if (accounts != null && accounts.length > 0) {
            scheme.accounts = new BillingAccount[accounts.length];

            for (int i = 0; i < accounts.length; i++) {
                scheme.accounts[i] = accounts[i].toBillingAccount();
            }
        }

        // The constructor always assigns billingSettings, so this branch runs for every parsed
        // scheme, and setting i maps to billingSetting[i].
        if (billingSettings != null) {
            scheme.billingSetting = new BillingSetting[billingSettings.length];

            for (int i = 0; i < billingSettings.length; i++) {
                scheme.billingSetting[i] = billingSettings[i].toBillingSetting();
            }
        }

        return scheme;
    }
}
