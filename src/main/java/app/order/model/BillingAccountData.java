/*
 * Holds one billing account parsed from JSON and exposes it through the Order interface, and also
 * converts it to the SDK's BillingAccount and CreditCard models. The constructor sets every field
 * once. After that, only the balance can change, through setBalanceData, and toBillingAccount
 * reads whatever balance is set when it is called.
 */
package app.order.model;

import com.seltatix.DrabeLioCoreSDK.Models.BillingAccount;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;

import lombok.SneakyThrows;

import org.json.JSONObject;

import app.model.store.CardType;
import app.model.store.Order;

public class BillingAccountData implements Order {

    private long accountId;
    private String accountType;
    private String cardType;
    private String cardSuffix;
    private String description;
    private String expiration;
    private BalanceData balance;

    /**
     * Every key except balance is read with a throwing getter, so an absent one raises
     * JSONException, which SneakyThrows rethrows unchecked.
     */
    @SneakyThrows
    public BillingAccountData(JSONObject data) {
        accountId = data.getLong("accountid");
        accountType = data.getString("accounttype");
        cardType = data.getString("cardtype");
        cardSuffix = data.getString("cardsuffix");
        description = data.getString("description");
        expiration = data.getString("expiration");

        // An absent or null balance key leaves balance null, and getBalanceData returns it as is.
        if (!data.isNull("balance")) {
            balance = new BalanceData(data.getJSONObject("balance"));
        }
    }

    @Override
    public String getTitle() {
        return cardSuffix;
    }

    @Override
    public org.joda.time.LocalDate getDate() {
        // expiration is a year-month string parsed with the yyyy-MM pattern, and today's date is
        // returned when it is null.
        if (expiration != null) {
            return org.joda.time.LocalDate
                    .parse(expiration, org.joda.time.format.DateTimeFormat.forPattern
                            ("yyyy-MM"));
        }

        return org.joda.time.LocalDate.now();
    }

    @Override
    public CardType getFulfillment() {
        // Matching ignores case, so visa, VISA and Visa all give VISA, and any other text, such as
        // jcb, falls through to UNKNOWN.
        if (cardType.equalsIgnoreCase("visa")) {
            return app.delivery2.CardType.VISA;
        } else if (cardType.equalsIgnoreCase("mastercard")) {
            return app.delivery2.CardType.MASTER;
        } else if (cardType.equalsIgnoreCase("amex")) {
            return app.delivery2.CardType.AMEX;
        } else if (cardType.equalsIgnoreCase("discover")) {
            return app.delivery2.CardType.DISCOVER;
        } else {
            return app.delivery2.CardType.UNKNOWN;
        }
    }

    public long getAccountId() {
        return this.accountId;
    }

    public String getAccountType() {
        return this.accountType;
    }

    public BalanceData getBalanceData() {
        return this.balance;
    }

    @Override
    public String getId() {
        // Gives the numeric id in decimal form, so accountId 42 gives "42".
        return Long.toString(this.accountId);
    }

    public void setBalanceData(BalanceData balanceData) {
        this.balance = balanceData;
    }

    public BillingAccount toBillingAccount() {
        BillingAccount account = new BillingAccount();
        account.accountId = accountId;
        account.accountType = accountType;
        account.cardType = cardType;
        account.cardSuffix = cardSuffix;
        account.description = description;
        account.expiration = expiration;
        // Only the balance amount is copied, not the message or success flag, and with no balance
        // the field keeps whatever BillingAccount sets.
        if (balance != null) {
            account.balance = balance.balance;
        }
        return account;
    }

    public CreditCard toCreditCard() {
        CreditCard card = new CreditCard();
        card.setAccountId(accountId);
        card.setCardSuffix(cardSuffix);
        card.setCardType(cardType);
        card.setDescription(description);
        card.setExpiration(expiration);
        return card;
    }

    public Order asAccount() {
        return this;
    }
}
