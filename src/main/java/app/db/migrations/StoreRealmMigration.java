/*
 * Upgrades a stored Realm database, through a DynamicRealm, from the schema version it was written
 * with to the current layout. migrate walks a chain of if blocks, one per version, and each block
 * edits classes and fields and then bumps a local counter so that the next block runs in the same
 * call. Two helpers turn an int field into a long or double field by way of a temporary field. Two
 * private routines rebuild the address and order product tables into shared, keyed rows, holding
 * the old data in model objects while the old rows are deleted. Many later steps are guarded by
 * hasField or contains checks, so a schema that already has a change passes through unchanged.
 */
package app.db.migrations;

import com.seltatix.DrabeLioCoreSDK.Models.Address;
import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.data.model.OrderProductRecord;

import util.IdGenerator;

import logging.Logger;

/**
 * Holds no fields. Every step reads and edits the schema reached through the DynamicRealm it is
 * given, and every instance compares equal to every other.
 */
public class StoreRealmMigration implements RealmMigration {

    /**
     * Turns an int field of className into a double field with the same name and keeps each row's
     * value: a row holding 7 ends up holding 7.0. The value passes through a field named tmp, so
     * the class must exist and must not already have a field called tmp. When indexed is true, a
     * search index is added to the new field. No other attribute of the old field carries over.
     * Version 37 calls this only after checking that the field is still INTEGER.
     */
    public void retypeFieldToDouble(DynamicRealm realm, final String className, final String fieldName, boolean indexed) {
        RealmSchema schema = realm.getSchema();
        final RealmObjectSchema table = schema.get(className);

        // move data to temporary field
        table.addField("tmp", double.class);
        // transform visits every existing row once. It has to run while both the old field and tmp
        // exist, because once removeField runs the int values are gone.
        table.transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                // Any int widens into a double exactly, so no stored value changes.
                obj.setDouble("tmp", obj.getInt(fieldName));
            }
        });

        // remove old int field
        table.removeField(fieldName);

        // replace with double an retrieve data from temporary field
        if (indexed) {
            // The renamed tmp field takes the old name, so code that reads fieldName now gets the
            // double values. The index is added again because it went away with the removed field.
            table
                    .renameField("tmp", fieldName)
                    .addIndex(fieldName);
        }
        else {
            // Without indexed, the only step left is the rename.
            table
                    .renameField("tmp", fieldName);
        }
    }

    /**
     * Runs the same steps as retypeFieldToDouble, but the new field is a long: a row holding 42
     * ends up holding 42L. The same rules apply: the class must exist, it must not already have a
     * field called tmp, and only a search index is restored when indexed is true. Version 28 calls
     * this many times in a row. That works because each call renames tmp away before the next call
     * adds it again.
     */
    public void retypeFieldToLong(DynamicRealm realm, final String className, final String fieldName, boolean indexed) {
        RealmSchema schema = realm.getSchema();
        final RealmObjectSchema table = schema.get(className);

        // move data to temporary field
        table.addField("tmp", long.class);
        table.transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                // Widening an int into a long is exact for every value.
                obj.setLong("tmp", obj.getInt(fieldName));
            }
        });

        // remove old int field
        table.removeField(fieldName);

        // replace with long an retrieve data from temporary field
        if (indexed) {
            table
                    .renameField("tmp", fieldName)
                    .addIndex(fieldName);
        }
        else {
            table
                    .renameField("tmp", fieldName);
        }
    }

    /**
     * Runs every version block from oldVersion upward, in order. Each block ends with
     * oldVersion++, so the next if matches. For example, a file at version 47 runs the blocks for
     * 47, 48, 49 and 50 in one call. newVersion is only logged, and the chain ends when no later
     * block matches the counter. The blocks cannot be reordered, because later ones look up
     * classes that earlier ones create: version 29 uses the RealmBasketCustomField created at 16,
     * and version 37 links the RealmDeliveryAddress created at 14.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();

        // Logs both versions before any schema change, so the log shows the starting point even if
        // a step fails.
        Logger.debug("RealmMigration", "From: " + oldVersion + " To: " + newVersion);

        // Migrate to version 1
        if(oldVersion == 0) {
            // Version 0 to 1 creates the favorite order, order choice, order product and recent
            // order classes. A class is created before anything links to it: RealmOrderChoice
            // comes before the choices list, and RealmOrderProduct comes before the orderProducts
            // list. RealmStoreValueCard and RealmStore are fetched with schema.get with no check,
            // so a version 0 file must already contain both.
            schema.create("RealmFavoriteOrder")
                    .addField("name", String.class)
                    .addField("vendorId", int.class)
                    .addField("vendorName", String.class)
                    .addField("disabled", boolean.class)
                    .addField("online", boolean.class)
                    .addField("favoriteOrderId", int.class, FieldAttribute.PRIMARY_KEY);

            schema.get("RealmStoreValueCard").addField("cardPin", String.class);

            schema.create("RealmOrderChoice")
                    .addField("name", String.class)
                    .addField("quantity", int.class);

            schema.create("RealmOrderProduct")
                    .addField("name", String.class)
                    .addField("quantity", int.class)
                    .addField("totalCost", double.class)
                    .addField("specialInstructions", String.class)
                    .addRealmListField("choices", schema.get("RealmOrderChoice"));

            schema.create("RealmRecentOrder")
                    .addField("orderId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("orderRef", String.class)
                    .addField("vendorName", String.class)
                    .addField("vendorReference", String.class)
                    .addField("status", String.class)
                    .addField("timePlaced", String.class)
                    .addField("readyTime", String.class)
                    .addField("deliveryMode", String.class)
                    .addField("subtotal", double.class)
                    .addField("taxes", double.class)
                    .addField("total", double.class)
                    .addField("vendorId", int.class)
                    .addRealmObjectField("store", schema.get("RealmStore"))
                    .addRealmListField("orderProducts", schema.get("RealmOrderProduct"));

            // Moving the counter to 1 is what lets the version 1 block below run in this same
            // call. Without it the chain would stop after this block.
            oldVersion++;
        }

        if(oldVersion == 1) {
            // Versions 1, 2 and 3 each add one of misc1, misc2 and misc3 to RealmLoyaltyProgram,
            // one step per version.
            schema.get("RealmLoyaltyProgram").addField("misc1", String.class);

            oldVersion++;
        }

        if(oldVersion == 2) {
            schema.get("RealmLoyaltyProgram").addField("misc2", String.class);

            oldVersion++;
        }

        if(oldVersion == 3) {
            // RealmRecentProduct is keyed by productId, an int here that version 28 turns into a
            // long.
            schema.create("RealmRecentProduct")
                    .addField("productId", int.class, FieldAttribute.PRIMARY_KEY);

            // Favorite orders get a link to RealmStore here. Version 7 removes this link again.
            schema.get("RealmFavoriteOrder").addRealmObjectField("store", schema.get("RealmStore"));

            schema.get("RealmNewsItem").addField("userSurveyId", String.class);

            schema.get("RealmLoyaltyProgram").addField("misc3", String.class);

            oldVersion++;
        }

        if(oldVersion == 4) {
            // Both storeId fields start as int and start at 0 in existing rows. Version 28 widens
            // them to long.
            schema.get("RealmRecentProduct").addField("storeId", int.class);
            schema.get("RealmOrderProduct").addField("storeId", int.class);

            oldVersion++;
        }

        if(oldVersion == 5) {
            schema.get("RealmUser").addField("termsAndConditions", boolean.class);
            oldVersion++;
        }

        if(oldVersion == 6) {

            // The reward class is created before the redeemables list on RealmLoyaltyProgram at
            // the next step, which needs it as its target.
            schema.create("RealmLoyaltyRedeemableReward")
                    .addField("redeemableId", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("redeemableImageUrl", String.class)
                    .addField("redeemableProperties", String.class)
                    .addField("name", String.class)
                    .addField("description", String.class)
                    .addField("pointsRequiredToRedeem", int.class);

            schema.get("RealmLoyaltyProgram").addRealmListField("redeemables", schema.get("RealmLoyaltyRedeemableReward"));

            // redeemablePoints starts as an int. Version 37 turns it into a double if it is still
            // an integer.
            schema.get("RealmLoyaltyAccount").addField("redeemablePoints", int.class);


            // RealmLoyaltyTransaction has no primary key. It links to RealmStoreValueCard and
            // RealmLoyaltyRedemption, which must both exist at this point, since schema.get is not
            // checked.
            schema.create("RealmLoyaltyTransaction")
                    .addField("date",Date.class)
                    .addField("eventTitle",String.class)
                    .addField("eventValue",String.class)
                    .addField("eventAmount",double.class)
                    .addField("eventType",String.class)
                    .addField("description",String.class)
                    .addField("pendingRefresh",boolean.class)
                    .addField("storeNumber",String.class)
                    .addRealmObjectField("card",schema.get("RealmStoreValueCard"))
                    .addRealmObjectField("loyaltyRedemption",schema.get("RealmLoyaltyRedemption"));

            oldVersion++;
        }

        if(oldVersion == 7) {
            // Version 7 drops the store links from favorite and recent orders and gives each one
            // an int storeId instead. No value is copied from the removed link, so existing rows
            // hold 0 in storeId.
            schema.get("RealmFavoriteOrder").removeField("store");
            schema.get("RealmFavoriteOrder").addField("storeId",int.class);

            schema.get("RealmRecentOrder").removeField("store");
            schema.get("RealmRecentOrder").addField("storeId",int.class);

            oldVersion++;
        }

        if(oldVersion == 8) {
            // Version 8 creates the parts of a rich message before RealmRichMessage itself,
            // because it links to them. The hero content is a single link, and the CTAs are a
            // list.
            schema.create("RealmRichMessageCta")
                    .addField("type", String.class)
                    .addField("link", String.class)
                    .addField("label", String.class)
                    .addField("ctaType", String.class);
            
            schema.create("RealmRichMessageHeroContent")
                    .addField("type", String.class)
                    .addField("url", String.class)
                    .addField("altText", String.class)
                    .addField("initialFrame", String.class);
            
            // Tags are held as a list of RealmString rows, each wrapping one string in val,
            // because the list fields built here hold objects.
            schema.create("RealmString")
                    .addField("val", String.class);
            
            // messageId is a string primary key, so each message id can appear only once.
            schema.create("RealmRichMessage")
                    .addField("messageId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmObjectField("heroContent", schema.get("RealmRichMessageHeroContent"))
                    .addField("title", String.class)
                    .addField("subtitle", String.class)
                    .addField("body", String.class)
                    .addRealmListField("ctas", schema.get("RealmRichMessageCta"))
                    .addField("launchTime", Date.class)
                    .addField("takeDownTime", Date.class)
                    .addField("rank", int.class)
                    .addField("dismissable", boolean.class)
                    .addRealmListField("tags", schema.get("RealmString"));

            oldVersion++;
        }

        if(oldVersion == 9) {
            // accountId starts as an int. Version 28 widens it to long.
            schema.get("RealmStoreValueCard").addField("accountId",int.class);

            // The pending card has the same fields as a card, keyed by a string cardId. It is
            // created before the invite class, which links to it as giftCard.
            schema.create("RealmStorePendingValueCard")
                    .addField("cardId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("cardNumber", String.class)
                    .addField("cardName", String.class)
                    .addField("status", String.class)
                    .addField("balance", double.class)
                    .addField("balanceTimestamp", long.class)
                    .addField("designId",int.class)
                    .addField("imageURL", String.class)
                    .addField("preferred", boolean.class)
                    .addField("createdAt", Date.class)
                    .addField("updatedAt", Date.class)
                     .addField("cardPin", String.class);

            // invitationId is an int primary key here. Version 28 widens it to long and adds an
            // index.
            schema.create("RealmStoreValueCardInvite")
                .addField("invitationId", int.class, FieldAttribute.PRIMARY_KEY)
                .addField("invitationType", String.class)
                .addField("invitationDate", Date.class)
                .addField("status", String.class)
                .addField("amount", double.class)
                .addRealmObjectField("giftCard", schema.get("RealmStorePendingValueCard"));

            oldVersion++;
        }

        if(oldVersion == 10) {
            // Retype the field pointsMultiplier from int to double via a temporary field.

            final RealmObjectSchema tier = schema.get("RealmLoyaltyTier");

            // add new field to manipulate
            tier.addField("tmp", double.class);

            // transform data from an int to double value
            tier.transform(new RealmObjectSchema.Function() {
                // Same steps as retypeFieldToDouble with no index: a multiplier of 2 becomes 2.0.
                @Override
                public void apply(DynamicRealmObject obj) {
                    // The int value is read before removeField runs below, so no multiplier is
                    // lost.
                    obj.setDouble("tmp", obj.getInt("pointsMultiplier"));
                }
            });

            // remove old int field
            tier.removeField("pointsMultiplier");

            // replace with double an retrieve data from temporary field
            tier.renameField("tmp", "pointsMultiplier");

            oldVersion++;
        }

        if(oldVersion == 11)
        {
            // RealmUserRelation has no primary key, so its id is a plain int that may repeat. The
            // class is created before the userRelations list on RealmUser.
            schema.create("RealmUserRelation")
                    .addField("id", int.class)
                    .addField("birthday", String.class)
                    .addField("name", String.class)
                    .addField("relation", String.class);

            schema.get("RealmUser")
                    .addRealmListField("userRelations", schema.get("RealmUserRelation"));

            oldVersion++;
        }

        if(oldVersion == 12) {
            // Rows are keyed by key, so two labels with the same key cannot be stored as separate
            // rows.
            schema.create("RealmStringGroup")
                    .addField("key", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("value", String.class);

            // Each addField returns the same RealmObjectSchema, which lets the three flags and the
            // labels list be added in one chain.
            schema.get("RealmStore")
                    .addField("supportsTips", boolean.class)
                    .addField("supportsDispatch", boolean.class)
                    .addField("supportsCurbside", boolean.class)
                    .addRealmListField("labels", schema.get("RealmStringGroup"));

            oldVersion++;
        }

        if (oldVersion == 13) {
            // Existing recent orders start with 0.0 for both discount and tip.
            schema.get("RealmRecentOrder").addField("discount", double.class);
            schema.get("RealmRecentOrder").addField("tip", double.class);
            oldVersion++;
        }

        if (oldVersion == 14) {
            // RealmDeliveryAddress has no primary key. Its addressId becomes a long at version 28,
            // and version 37 links it from RealmRecentOrder.
            schema.create("RealmDeliveryAddress")
                    .addField("addressId", int.class)
                    .addField("building", String.class)
                    .addField("streetAddress", String.class)
                    .addField("city", String.class)
                    .addField("zipCode", String.class)
                    .addField("phoneNumber", String.class)
                    .addField("specialInstructions", String.class);
            oldVersion++;
        }

        if (oldVersion == 15) {
            // rewardProperties is a nullable string, so existing rewards start as null.
            schema.get("RealmLoyaltyReward")
                    .addField("rewardProperties", String.class);
            oldVersion++;
        }

        if (oldVersion == 16) {
            // Two separate addField calls on the same class have the same effect as one chain.
            schema.get("RealmLoyaltyProgram")
                    .addField("privacyUrl", String.class);

            schema.get("RealmLoyaltyProgram")
                    .addField("termsAndConditionsUrl", String.class);

            // RealmBaseRedeemable is created before the baseRedeemable link below, which needs it
            // as its target.
            schema.create("RealmBaseRedeemable")
                    .addField("name", String.class)
                    .addField("description", String.class)
                    .addField("imageUrl", String.class)
                    .addField("redeemableProperties", String.class);

            schema.get("RealmLoyaltyProgram")
                    .addRealmObjectField("baseRedeemable", schema.get("RealmBaseRedeemable"));

            // Keeping the new schema in customField lets the list at the end of this block point
            // to it without a second lookup. Its id primary key is dropped in favour of internalId
            // from version 29 on.
            RealmObjectSchema customField = schema.create("RealmBasketCustomField")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("isRequired", boolean.class)
                    .addField("label", String.class)
                    .addField("scope", String.class)
                    .addField("validationRegex", String.class)
                    .addField("value", String.class);

            schema.get("RealmRecentOrder")
                    .addRealmListField("customFields", customField);

            oldVersion++;
        }

        if (oldVersion == 17) {
            // A nullable string, so existing users start with null.
            schema.get("RealmUser")
                    .addField("gcmRegId", String.class);

            oldVersion++;
        }

        if (oldVersion == 18) {
            // Existing messages start with a null readAt.
            schema.get("RealmRichMessage")
                    .addField("readAt", Date.class);

            oldVersion++;
        }

        // Loyalty Disclaimer field
        if (oldVersion == 19) {
            // Version 26 later checks for this field again before adding it.
            schema.get("RealmLoyaltyProgram")
                    .addField("appDisclaimer", String.class);

            oldVersion++;
        }

        // Adding isEditable in RealmRecentOrder
        if (oldVersion == 20) {
            // Existing orders start with false. Version 26 guards a second add of this field.
            schema.get("RealmRecentOrder").addField("isEditable", boolean.class);
            oldVersion++;
        }

        if (oldVersion == 21) {
            // Version 26 checks for this field too, so a file that ran this block skips it there.
            schema.get("RealmLoyaltyProgram")
                    .addField("earningDisclaimer", String.class);

            oldVersion++;
        }

        if (oldVersion == 22) {
            // A nullable string, so existing rewards start as null.
            schema.get("RealmLoyaltyReward")
                    .addField("discountChannel", String.class);

            oldVersion++;
        }

        if (oldVersion == 23) {
            // A nullable string, so existing users start as null.
            schema.get("RealmUser")
                    .addField("referralCode", String.class);

            oldVersion++;
        }

        if (oldVersion == 24) {
            // Retype the field redeemedValue to double via a temporary field.

            final RealmObjectSchema loyaltyRedemptionEntity = schema.get("RealmLoyaltyRedemption");

            // add new field to manipulate
            loyaltyRedemptionEntity.addField("tmp", double.class);

            // copy redeemedValue into the temporary double field
            loyaltyRedemptionEntity.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    // Each redeemedValue becomes the matching double: 5 becomes 5.0. The value is
                    // read before the old field is removed below.
                    obj.setDouble("tmp", obj.getInt("redeemedValue"));
                }
            });

            // remove old field
            loyaltyRedemptionEntity.removeField("redeemedValue");

            // replace with double and retrieve data from temporary field
            loyaltyRedemptionEntity.renameField("tmp", "redeemedValue");

            oldVersion++;

        }

        if (oldVersion == 25) {
            // Existing messages start with null in both date fields.
            schema.get("RealmRichMessage")
                    .addField("createdAt", Date.class)
                    .addField("deletedAt", Date.class);
            oldVersion++;
        }

        if (oldVersion == 26) {

            // Version 26 adds each field or class only when it is missing, so files that already
            // gained appDisclaimer at 19, isEditable at 20 or earningDisclaimer at 21 pass through
            // unchanged. Version 30 repeats this list for files that lack RealmUserToken.
            if (!schema.get("RealmStore").hasField("customerFacingMessage")) {
                schema.get("RealmStore").addField("customerFacingMessage", String.class);
            }

            if (!schema.get("RealmStore").hasField("storeOrderId")) {
                schema.get("RealmStore").addField("storeOrderId", int.class);
            }

            if (!schema.get("RealmLoyaltyProgram").hasField("appDisclaimer")) {
                schema.get("RealmLoyaltyProgram").addField("appDisclaimer", String.class);
            }

            if (!schema.get("RealmRecentOrder").hasField("isEditable")) {
                schema.get("RealmRecentOrder").addField("isEditable", boolean.class);
            }

            if (!schema.get("RealmLoyaltyProgram").hasField("earningDisclaimer")) {
                schema.get("RealmLoyaltyProgram").addField("earningDisclaimer", String.class);
            }

            // contains checks for the whole class. The autoReload link on RealmStoreValueCard is
            // added only in the same branch that creates the class.
            if (!schema.contains("RealmAutoReload")) {
                final RealmObjectSchema autoReload = schema.create("RealmAutoReload");
                autoReload.addField("threshold", double.class);
                autoReload.addField("amount", double.class);
                autoReload.addField("source", String.class);
                autoReload.addField("startDate", Date.class);
                autoReload.addField("endDate", Date.class);
                autoReload.addField("active", boolean.class);
                autoReload.addField("billingZip", String.class);

                schema.get("RealmStoreValueCard").addRealmObjectField("autoReload", autoReload);
            }

            // RealmCreditCard is keyed by cardNumber. expiryMonth and expiryYear are ints, and
            // version 30 adds a separate expiration string.
            if (!schema.contains("RealmCreditCard")) {
                final RealmObjectSchema creditCard = schema.create("RealmCreditCard");
                creditCard.addField("cardNumber", String.class, FieldAttribute.PRIMARY_KEY);
                creditCard.addField("cardSuffix", String.class);
                creditCard.addField("cardType", String.class);
                creditCard.addField("zip", String.class);
                creditCard.addField("description", String.class);
                creditCard.addField("saveOnFile", boolean.class);
                creditCard.addField("firstName", String.class);
                creditCard.addField("lastName", String.class);
                creditCard.addField("address1", String.class);
                creditCard.addField("address2", String.class);
                creditCard.addField("city", String.class);
                creditCard.addField("state", String.class);
                creditCard.addField("isDefault", boolean.class);
                creditCard.addField("expiryMonth", int.class);
                creditCard.addField("expiryYear", int.class);
            }

            // design is a string field on the card, separate from the designId widened at version
            // 28.
            if (!schema.get("RealmStoreValueCard").hasField("design")) {
                schema.get("RealmStoreValueCard").addField("design", String.class);
            }

            // RealmPromotion is keyed by a string id, so each promotion id can appear only once.
            if (!schema.contains("RealmPromotion")) {
                final RealmObjectSchema promotion = schema.create("RealmPromotion");
                promotion.addField("id", String.class, FieldAttribute.PRIMARY_KEY);
                promotion.addField("title", String.class);
                promotion.addField("description", String.class);
                promotion.addField("foregroundImage", String.class);
                promotion.addField("backgroundImage", String.class);
                promotion.addField("ctaText", String.class);
                promotion.addField("ctaDestination", String.class);
                promotion.addField("placement", String.class);
            }
            oldVersion++;
        }

        if (oldVersion == 27) {
            // misc4 is added without a check here. Version 30 checks for it before adding it
            // again.
            schema.get("RealmLoyaltyProgram")
                    .addField("misc4", String.class);
            oldVersion++;
        }

        // Updating ids from int to long
        if (oldVersion == 28) {

            // Version 28 widens id and id-like fields from int to long, one class and field per
            // call. indexed is true for fields created as primary keys, such as favoriteOrderId,
            // productId and invitationId, and for key fields such as RealmStore.storeId, which get
            // a search index back. migrateStoreAddresses later reads RealmStore.storeId with
            // getLong, which relies on this step.
            retypeFieldToLong(realm, "RealmBasketCustomField", "id", true);
            retypeFieldToLong(realm, "RealmDeliveryAddress", "addressId", false);
            retypeFieldToLong(realm, "RealmFavoriteOrder", "favoriteOrderId", true);
            retypeFieldToLong(realm, "RealmFavoriteOrder", "vendorId", false);
            retypeFieldToLong(realm, "RealmFavoriteOrder", "storeId", false);
            retypeFieldToLong(realm, "RealmLoyaltyRedemption", "redemptionId", true);
            retypeFieldToLong(realm, "RealmLoyaltyRedemption", "redeemableId", false);
            retypeFieldToLong(realm, "RealmLoyaltyReward", "rewardId", true);
            retypeFieldToLong(realm, "RealmLoyaltyTier", "tierId", true);
            retypeFieldToLong(realm, "RealmOrderProduct", "storeId", false);
            retypeFieldToLong(realm, "RealmRecentOrder", "vendorId", false);
            retypeFieldToLong(realm, "RealmRecentOrder", "storeId", false);
            retypeFieldToLong(realm, "RealmRecentProduct", "productId", true);
            retypeFieldToLong(realm, "RealmRecentProduct", "storeId", false);
            retypeFieldToLong(realm, "RealmStore", "storeId", true);
            retypeFieldToLong(realm, "RealmStorePendingValueCard", "designId", false);
            retypeFieldToLong(realm, "RealmStoreSchedule", "storeId", true);
            retypeFieldToLong(realm, "RealmStoreValueCard", "designId", false);
            retypeFieldToLong(realm, "RealmStoreValueCard", "accountId", false);
            retypeFieldToLong(realm, "RealmStoreValueCardDesign", "designId", true);
            retypeFieldToLong(realm, "RealmStoreValueCardInvite", "invitationId", true);

            oldVersion++;
        }

        if (oldVersion == 29) {

            // The user-token work runs only when RealmUserToken is missing. Version 30 uses the
            // same check to decide whether to catch up on it. The new fields on
            // RealmLoyaltyAccount, RealmNewsItem and RealmUser are added only inside this branch.
            if (!schema.contains("RealmUserToken")) {
                final RealmObjectSchema userToken = schema.create("RealmUserToken")
                        .addField("name", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("value", String.class);

                schema.get("RealmLoyaltyAccount")
                        .addField("goalPoints", int.class)
                        .addField("progressPoints", int.class);

                schema.get("RealmNewsItem")
                        .addField("title", String.class)
                        .addField("imageUrl", String.class);

                // The userTokens list has to exist before the transform, because the transform
                // reads it from every user.
                final RealmObjectSchema userTable = schema.get("RealmUser")
                        .addField("loyaltyAccountNumber", String.class)
                        .addRealmListField("userTokens", userToken);
                // move the stored auth tokens into RealmUserToken entries
                userTable.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // getList gives the row's own list, so tokens added to it stay attached to
                        // that user.
                        RealmList<DynamicRealmObject> userTokens = obj.getList("userTokens");
                        // hasField checks the class schema, not the row, so it gives the same
                        // answer for every user.
                        if (obj.hasField("oloAuthToken")) {
                            String oloAuthToken = obj.getString("oloAuthToken");
                            // Each token is created under a fixed key, "olo" or "galberia", and then
                            // added to the user's userTokens list.
                            DynamicRealmObject token = obj.getDynamicRealm().createObject("RealmUserToken", "olo");
                            // The old token string is copied into value before the token is added
                            // to the user's list.
                            token.setString("value", oloAuthToken);
                            userTokens.add(token);
                        }
                        if (obj.hasField("galberiaAuthToken")) {
                            String galberiaAuthToken = obj.getString("galberiaAuthToken");
                            DynamicRealmObject token = obj.getDynamicRealm().createObject("RealmUserToken", "galberia");
                            token.setString("value", galberiaAuthToken);
                            userTokens.add(token);
                        }
                    }
                });
                // The old fields are removed only after the transform has read them. Both
                // removeField calls expect the fields to exist in the schema.
                userTable.removeField("oloAuthToken");
                userTable.removeField("galberiaAuthToken");
            }

            // Every existing row gets a fresh id from IdGenerator before any primary key on id is
            // removed. After that, id values may repeat and rows are told apart by the indexed
            // internalId. Versions 31 and 37 repeat this step behind a hasField check.
            final RealmObjectSchema basketCustomFieldTable = schema.get("RealmBasketCustomField")
                    .addField("internalId", long.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Each row gets one IdGenerator.nextId() value while the old id key is
                            // still in place.
                            obj.setLong("internalId", IdGenerator.nextId());
                        }
                    });
            // The hasPrimaryKey check lets this run whether or not id is still the primary key.
            if (basketCustomFieldTable.hasPrimaryKey()) {
                basketCustomFieldTable.removePrimaryKey();
            }
            // internalId gets a search index only, so its values are not checked for uniqueness.
            basketCustomFieldTable.addIndex("internalId");

            oldVersion++;

        }

        if (oldVersion == 30) {
            // minimumDeliveryOrder is checked first because it is the only new field for version
            // 30 itself.
            if (!schema.get("RealmStore").hasField("minimumDeliveryOrder")) {
                schema.get("RealmStore").addField("minimumDeliveryOrder", double.class);
            }
            // catch up on the changes of versions 26 to 29 when they are missing
            if (!schema.contains("RealmUserToken")) {
                // Each catch-up step carries the same guard as in version 26. The user-token part
                // runs in full, because the missing RealmUserToken already shows that it never
                // ran. The internalId change on RealmBasketCustomField is not repeated here;
                // versions 31 and 37 handle it.
                if (!schema.get("RealmStore").hasField("customerFacingMessage")) {
                    schema.get("RealmStore").addField("customerFacingMessage", String.class);
                }

                if (!schema.get("RealmStore").hasField("storeOrderId")) {
                    schema.get("RealmStore").addField("storeOrderId", int.class);
                }

                if (!schema.get("RealmLoyaltyProgram").hasField("appDisclaimer")) {
                    schema.get("RealmLoyaltyProgram").addField("appDisclaimer", String.class);
                }

                if (!schema.get("RealmRecentOrder").hasField("isEditable")) {
                    schema.get("RealmRecentOrder").addField("isEditable", boolean.class);
                }

                if (!schema.get("RealmLoyaltyProgram").hasField("earningDisclaimer")) {
                    schema.get("RealmLoyaltyProgram").addField("earningDisclaimer", String.class);
                }

                if (!schema.contains("RealmAutoReload")) {
                    final RealmObjectSchema autoReload = schema.create("RealmAutoReload");
                    autoReload.addField("threshold", double.class);
                    autoReload.addField("amount", double.class);
                    autoReload.addField("source", String.class);
                    autoReload.addField("startDate", Date.class);
                    autoReload.addField("endDate", Date.class);
                    autoReload.addField("active", boolean.class);
                    autoReload.addField("billingZip", String.class);

                    schema.get("RealmStoreValueCard").addRealmObjectField("autoReload", autoReload);
                }

                if (!schema.contains("RealmCreditCard")) {
                    final RealmObjectSchema creditCard = schema.create("RealmCreditCard");
                    creditCard.addField("cardNumber", String.class, FieldAttribute.PRIMARY_KEY);
                    creditCard.addField("cardSuffix", String.class);
                    creditCard.addField("cardType", String.class);
                    creditCard.addField("zip", String.class);
                    creditCard.addField("description", String.class);
                    creditCard.addField("saveOnFile", boolean.class);
                    creditCard.addField("firstName", String.class);
                    creditCard.addField("lastName", String.class);
                    creditCard.addField("address1", String.class);
                    creditCard.addField("address2", String.class);
                    creditCard.addField("city", String.class);
                    creditCard.addField("state", String.class);
                    creditCard.addField("isDefault", boolean.class);
                    creditCard.addField("expiryMonth", int.class);
                    creditCard.addField("expiryYear", int.class);
                }

                if (!schema.get("RealmStoreValueCard").hasField("design")) {
                    schema.get("RealmStoreValueCard").addField("design", String.class);
                }

                if (!schema.contains("RealmPromotion")) {
                    final RealmObjectSchema promotion = schema.create("RealmPromotion");
                    promotion.addField("id", String.class, FieldAttribute.PRIMARY_KEY);
                    promotion.addField("title", String.class);
                    promotion.addField("description", String.class);
                    promotion.addField("foregroundImage", String.class);
                    promotion.addField("backgroundImage", String.class);
                    promotion.addField("ctaText", String.class);
                    promotion.addField("ctaDestination", String.class);
                    promotion.addField("placement", String.class);
                }

                // This is version 27's misc4 field, guarded because a file may already have it.
                if (!schema.get("RealmLoyaltyProgram").hasField("misc4")) {
                    schema.get("RealmLoyaltyProgram").addField("misc4", String.class);
                }

                // This repeats version 29's token move, with the same order: the list is added,
                // the transform reads the old fields, and then those fields are removed.
                final RealmObjectSchema userToken = schema.create("RealmUserToken")
                        .addField("name", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("value", String.class);

                schema.get("RealmLoyaltyAccount")
                        .addField("goalPoints", int.class)
                        .addField("progressPoints", int.class);

                schema.get("RealmNewsItem")
                        .addField("title", String.class)
                        .addField("imageUrl", String.class);

                final RealmObjectSchema userTable = schema.get("RealmUser")
                        .addField("loyaltyAccountNumber", String.class)
                        .addRealmListField("userTokens", userToken);
                // move the stored auth tokens into RealmUserToken entries
                userTable.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        RealmList<DynamicRealmObject> userTokens = obj.getList("userTokens");
                        if (obj.hasField("oloAuthToken")) {
                            String oloAuthToken = obj.getString("oloAuthToken");
                            DynamicRealmObject token = obj.getDynamicRealm().createObject("RealmUserToken", "olo");
                            token.setString("value", oloAuthToken);
                            userTokens.add(token);
                        }
                        if (obj.hasField("galberiaAuthToken")) {
                            String galberiaAuthToken = obj.getString("galberiaAuthToken");
                            DynamicRealmObject token = obj.getDynamicRealm().createObject("RealmUserToken", "galberia");
                            token.setString("value", galberiaAuthToken);
                            userTokens.add(token);
                        }
                    }
                });
                userTable.removeField("oloAuthToken");
                userTable.removeField("galberiaAuthToken");
            }
            // expiration is added outside the guard, so this runs in every pass through version
            // 30.
            schema.get("RealmCreditCard").addField("expiration", String.class);

            oldVersion++;
        }


        // Adding time mode to recent orders
        if (oldVersion == 31) {
            // timeMode is added only if it is missing.
            if (!schema.get("RealmRecentOrder").hasField("timeMode")) {
                schema.get("RealmRecentOrder").addField("timeMode", String.class);
            }
            final RealmObjectSchema basketCustomField = schema.get("RealmBasketCustomField");
            // Runs version 29's internalId step again for files that lack it. This chain calls
            // removePrimaryKey with no hasPrimaryKey check, so it expects the id key to still be
            // in place whenever internalId is missing.
            if (!basketCustomField.hasField("internalId")) {
                basketCustomField
                        .addField("internalId", long.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setLong("internalId", IdGenerator.nextId());
                            }
                        })
                        .removePrimaryKey()
                        .addIndex("internalId");
            }
            oldVersion++;
        }

        if (oldVersion == 32) {
            // A string field on RealmRecentOrder, added only when missing.
            if (!schema.get("RealmRecentOrder").hasField("oloId")) {
                schema.get("RealmRecentOrder").addField("oloId", String.class);
            }
            oldVersion++;
        }

        if (oldVersion == 33) {
            // An int with no guard, so existing stores start at 0.
            schema.get("RealmStore").addField("utcOffset", int.class);
            oldVersion++;
        }

        if (oldVersion == 34) {
            // getFieldNames().contains makes the same check as hasField in other blocks.
            if (!schema.get("RealmRecentOrder").getFieldNames().contains("customerHandOffCharge")) {
                schema.get("RealmRecentOrder").addField("customerHandOffCharge", double.class);
            }
            oldVersion++;
        }

        // Adding fbSignUp and googleSignUp in RealmUser
        if (oldVersion == 35) {
            // Two booleans that start as false for existing users.
            schema.get("RealmUser").addField("fbSignUp", boolean.class);
            schema.get("RealmUser").addField("googleSignUp", boolean.class);
            oldVersion++;
        }

        if (oldVersion == 36) {

            // Addresses are rebuilt first, then order products. Each routine reads its rows into
            // models, clears its own tables and writes them back with new primary keys.
            migrateStoreAddresses(realm, schema);
            migrateOrderProducts(realm, schema);

            oldVersion++;
        }

        if (oldVersion == 37) {

            RealmObjectSchema userTable = schema.get("RealmUser");

            // A nullable string, added with no guard.
            userTable.addField("externalId", String.class);

            if (!schema.get("RealmBaseRedeemable").hasField("metaData")) {
                // Each metaData add is guarded, so running this block on a class that already has
                // the field changes nothing.
                schema.get("RealmBaseRedeemable").addField("metaData", String.class);
            }


            if (!schema.get("Redeemable").hasField("metaData")) {
                schema.get("Redeemable").addField("metaData", String.class);
            }

            //Redefined 'Integer' to 'Double'
            if (schema.get("RealmLoyaltyTier").getFieldType("currencyEarned").equals(RealmFieldType.INTEGER)) {
                // The field is retyped only while it is still INTEGER, so a field that is already
                // double is left alone.
                retypeFieldToDouble(realm, "RealmLoyaltyTier", "currencyEarned", false);
            }

            // loyAccount is fetched once for the three type checks. Each retype call fetches the
            // same class again by name.
            RealmObjectSchema loyAccount = schema.get("RealmLoyaltyAccount");
            if (loyAccount.getFieldType("lifetimePoints").equals(RealmFieldType.INTEGER)) {
                retypeFieldToDouble(realm, "RealmLoyaltyAccount", "lifetimePoints", false);
            }
            if (loyAccount.getFieldType("pendingPoints").equals(RealmFieldType.INTEGER)) {
                retypeFieldToDouble(realm, "RealmLoyaltyAccount", "pendingPoints", false);
            }
            if (loyAccount.getFieldType("redeemablePoints").equals(RealmFieldType.INTEGER)) {
                retypeFieldToDouble(realm, "RealmLoyaltyAccount", "redeemablePoints", false);
            }

            //Add 'metaData'
            if (!schema.get("RealmLoyaltyReward").hasField("metaData")) {
                // A nullable string, so existing rewards start as null.
                schema.get("RealmLoyaltyReward").addField("metaData", String.class);
            }

            //Add 'deliveryAddress' in 'RealmRecentOrder'
            if (!schema.get("RealmRecentOrder").hasField("deliveryAddress")) {
                // Links each recent order to at most one RealmDeliveryAddress row. Existing orders
                // start with no link.
                schema.get("RealmRecentOrder").addRealmObjectField("deliveryAddress", schema.get("RealmDeliveryAddress"));
            }


            //Add fields for Delivery Availability
            if (!schema.get("RealmStore").hasField("crossStreet")) {
                // crossStreet, isAvailable and availabilityMessage are each added only when
                // missing.
                schema.get("RealmStore")
                        .addField("crossStreet", String.class);
            }

            if (!schema.get("RealmStore").hasField("isAvailable")) {
                schema.get("RealmStore")
                        .addField("isAvailable", boolean.class);
            }

            if (!schema.get("RealmStore").hasField("availabilityMessage")) {
                schema.get("RealmStore")
                        .addField("availabilityMessage", String.class);
            }

            // This is the third copy of the internalId step, with the same precondition as version
            // 31's: if internalId is missing, id must still be the primary key.
            final RealmObjectSchema basketCustomField = schema.get("RealmBasketCustomField");

            if (!basketCustomField.hasField("internalId")) {
                basketCustomField.addField("internalId", long.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setLong("internalId", IdGenerator.nextId());
                            }
                        })
                        .removePrimaryKey()
                        .addIndex("internalId");
            }


            oldVersion++;
        }

        if (oldVersion == 38) {

            RealmObjectSchema loyTable = schema.get("RealmLoyaltyRedeemableReward");
            // Added with no guard, so the class must not already have metaData.
            loyTable.addField("metaData", String.class);


            oldVersion++;
        }

        if (oldVersion == 39) {

            // A boolean with no guard, so existing stores start as false.
            schema.get("RealmStore").addField("supportsDelivery", boolean.class);


            oldVersion++;
        }

        if (oldVersion == 40) {

            RealmObjectSchema storeTable = schema.get("RealmStore");
            // Existing stores start with isAdvanceOnly false.
            storeTable.addField("isAdvanceOnly", boolean.class);


            oldVersion++;
        }

        if (oldVersion == 41) {

            RealmObjectSchema storeTable = schema.get("RealmStore");
            // A nullable string holding raw text on RealmStore, added with no guard.
            storeTable.addField("drabeLioExtraRaw", String.class);


            oldVersion++;
        }

        if (oldVersion == 42) {

            RealmObjectSchema storeTable = schema.get("RealmStore");
            // A nullable string, so existing stores start as null.
            storeTable.addField("storeName", String.class);

            oldVersion++;
        }


        if (oldVersion == 43) {

            RealmObjectSchema storeValCard = schema.get("RealmStorePendingValueCard");
            // saveOnFile is added to both the pending card class and the card class, and starts as
            // false in each.
            storeValCard.addField("saveOnFile", boolean.class);

            RealmObjectSchema storeValCardMain = schema.get("RealmStoreValueCard");
            storeValCardMain.addField("saveOnFile", boolean.class);
            oldVersion++;
        }

        if (oldVersion == 44) {
            // The fields are REQUIRED, so description, amount and note cannot be null. The class
            // is new, so no existing rows need a value. The orderFees list is added on
            // RealmOrderFee itself and links to the same class.
            RealmObjectSchema orderFeeTable = schema.create("RealmOrderFee");
            orderFeeTable.addField("description", String.class, FieldAttribute.REQUIRED);
            orderFeeTable.addField("amount", Double.class, FieldAttribute.REQUIRED);
            orderFeeTable.addField("note", String.class, FieldAttribute.REQUIRED);
            schema.get("RealmOrderFee").addRealmListField("orderFees", orderFeeTable);
            oldVersion++;
        }

        if (oldVersion == 45) {

            // Existing stores start with supportsPickup false.
            schema.get("RealmStore").addField("supportsPickup", boolean.class);

            oldVersion++;
        }
        if (oldVersion == 46) {

            // Existing stores start with supportsDineIn false.
            schema.get("RealmStore").addField("supportsDineIn", boolean.class);

            oldVersion++;
        }

        if (oldVersion == 47) {

            // Existing stores start with supportsGooglePay false.
            schema.get("RealmStore").addField("supportsGooglePay", boolean.class);

            oldVersion++;
        }

        if (oldVersion == 48) {

            // A nullable string, so existing stores start as null.
            schema.get("RealmStore").addField("mobileUrl", String.class);

            oldVersion++;
        }

        if (oldVersion == 49) {
            // Built the same way as RealmOrderFee: required description and amount, and a list
            // field on RealmDiscount that links to the same class.
            RealmObjectSchema orderDiscountTable = schema.create("RealmDiscount");
            orderDiscountTable.addField("description", String.class, FieldAttribute.REQUIRED);
            orderDiscountTable.addField("amount", Double.class, FieldAttribute.REQUIRED);
            schema.get("RealmDiscount").addRealmListField("orderDiscounts", orderDiscountTable);

            oldVersion++;
        }

        if (oldVersion == 50) {

            // Despite its name, this variable holds the RealmRecentOrder schema. This block is the
            // last one in the chain.
            RealmObjectSchema rewardsApplied = schema.get("RealmRecentOrder");
            rewardsApplied.addField("isRewardsApplied", boolean.class);
        }
    }

    /**
     * Converts one address per store into shared RealmAddress rows keyed by storeAddressId. It
     * first copies each store's id and address into Store models, then deletes every RealmAddress
     * row, adds the key, and links each store to one keyed row. The loop expects every store to
     * link an address, because it reads the fields with no null check.
     */
    private void migrateStoreAddresses(DynamicRealm realm, RealmSchema schema) {
        // before we had one realm address for each store table, now we have a table of referenced addresses.
        RealmResults<DynamicRealmObject> storeResults = realm.where("RealmStore").findAll();
        // The models hold the address data, because the RealmAddress rows it comes from are
        // deleted before they are rebuilt.
        List<Store> stores = new ArrayList<>();
        for (DynamicRealmObject store : storeResults) {
            DynamicRealmObject address = store.getObject("address");
            Store newStore = new Store();
            // storeId is read with getLong, which relies on version 28 having widened it.
            newStore.setStoreId(store.getLong("storeId"));
            newStore.setAddress(new Address(
                    address.getString("street"),
                    address.getString("street2"),
                    address.getString("city"),
                    address.getString("state"),
                    address.getString("zip"),
                    address.getString("country")
            ));
            stores.add(newStore);
        }

        // clear table, update schema to new table below
        realm.where("RealmAddress").findAll().deleteAllFromRealm();
        // A primary key can be added here because the table has just been emptied, so no existing
        // row would be left without a key or with a duplicate key.
        schema.get("RealmAddress").addField("storeAddressId", String.class, FieldAttribute.PRIMARY_KEY);

        // create new address - store relationship
        for (Store store : stores) {
            // Each store is found again by the storeId kept in its model, since the earlier
            // results come from before the deletion.
            DynamicRealmObject realmStore = realm.where("RealmStore").equalTo("storeId", store.getStoreId()).findFirst();
            Address address = store.getAddress();
            // The key is street followed directly by city: "1 Main St" and "Springfield" give "1
            // Main StSpringfield". A null street or city joins in as the text "null".
            DynamicRealmObject referencedAddress = realm.where("RealmAddress").equalTo("storeAddressId", address.getStreet() + address.getCity()).findFirst();
            // Only the first store with a given key creates the row and sets its fields. Later
            // stores with the same street and city reuse it, keeping that first store's street2,
            // state, zip and country.
            if (referencedAddress == null) {
                // does not exist, create it and assign it to store
                referencedAddress = realm.createObject("RealmAddress", address.getStreet() + address.getCity());
                referencedAddress.setString("street", address.getStreet());
                referencedAddress.setString("street2", address.getStreet2());
                referencedAddress.setString("city", address.getCity());
                referencedAddress.setString("state", address.getState());
                referencedAddress.setString("zip", address.getZip());
                referencedAddress.setString("country", address.getCountry());
            }
            // Replaces the store's address link, which pointed to a row deleted above, with the
            // shared row.
            realmStore.setObject("address", referencedAddress);
        }
    }

    /**
     * Merges duplicate order products and choices into keyed rows. It reads every
     * RealmOrderProduct with its choices into OrderProduct models, keeps one model per equal
     * group, deletes all product and choice rows, and adds string primary keys to both classes. It
     * then recreates one product per model, keyed by OrderProductRecord.buildSignature, and one
     * choice per name and quantity pair, shared across products.
     */
    private void migrateOrderProducts(DynamicRealm realm, RealmSchema schema) {
        // before every order product and choice were duplicated.
        // Need to reference orderproducts and choices that are the same.
        RealmResults<DynamicRealmObject> oldProducts = realm.where("RealmOrderProduct").findAll();
        ArrayList<OrderProduct> models = new ArrayList<>();
        for (DynamicRealmObject product : oldProducts) {
            // Choices are copied into OrderChoice models in list order before any rows are
            // deleted.
            List<DynamicRealmObject> choices = product.getList("choices");
            ArrayList<OrderChoice> orderChoices = new ArrayList<>();
            for (DynamicRealmObject choice : choices) {
                orderChoices.add(new OrderChoice(choice.getString("name"), choice.getInt("quantity")));
            }
            // The model keeps only name, quantity, totalCost, specialInstructions and the choices.
            // Other fields of the old row, such as storeId, are not copied.
            OrderProduct model = new OrderProduct(product.getString("name"), product.getInt("quantity"),
                    product.getDouble("totalCost"), product.getString("specialInstructions"), orderChoices);
            // Duplicates are detected with OrderProduct.equals. Each check scans the whole list,
            // so the cost grows with the square of the product count.
            if (!models.contains(model)) {
                models.add(model);
            }
        }
        // Products and choices are deleted before the keys are added, so the new primary keys go
        // onto empty tables.
        oldProducts.deleteAllFromRealm();
        RealmResults<DynamicRealmObject> oldChoices = realm.where("RealmOrderChoice").findAll();
        oldChoices.deleteAllFromRealm();

        // rebuild schema
        RealmObjectSchema orderChoiceTable = schema.get("RealmOrderChoice");
        // Both key fields are strings, filled from the signatures built below.
        orderChoiceTable.addField("orderChoiceId", String.class, FieldAttribute.PRIMARY_KEY);
        RealmObjectSchema orderProductTable = schema.get("RealmOrderProduct");
        orderProductTable.addField("orderProductId", String.class, FieldAttribute.PRIMARY_KEY);

        // Maps each choice signature to the row already created for it, so a choice shared by
        // several products is created once.
        HashMap<String, DynamicRealmObject> choiceCalls = new HashMap<>();
        for (OrderProduct model : models) {
            String modelSignature = OrderProductRecord.buildSignature(model);
            // createObject takes the signature as the primary key, so two models with the same
            // signature would both try to create a row with that key.
            DynamicRealmObject newProduct = realm.createObject("RealmOrderProduct", modelSignature);
            // Name, quantity, cost and instructions are copied from the model. Choices are attached
            // through the shared map below.
            newProduct.setString("name", model.getName());
            newProduct.setInt("quantity", model.quantity);
            newProduct.setDouble("totalCost", model.totalCost);
            newProduct.setString("specialInstructions", model.specialInstructions);
            // A new unmanaged list collects this product's choice rows. setList below stores them
            // on the product.
            RealmList<DynamicRealmObject> relatedChoices = new RealmList<>();
            for (OrderChoice orderChoice : model.choices) {
                // The signature is the choice name followed by its quantity: "Cheese" with 2 gives
                // "Cheese2".
                String choiceSignature = orderChoice.name + String.valueOf(orderChoice.quantity);
                // If the choice is already in the map, this product reuses the existing row
                // instead of creating another.
                DynamicRealmObject choice = choiceCalls.get(choiceSignature);
                if (choice == null) {
                    choice = realm.createObject("RealmOrderChoice", choiceSignature);
                    choice.setString("name", orderChoice.name);
                    choice.setInt("quantity", orderChoice.quantity);
                    choiceCalls.put(choiceSignature, choice);
                }
                // Choices are added in the model's order, so each product keeps its original
                // choice order.
                relatedChoices.add(choice);
            }
            // The list is set after all of its choices exist, replacing the empty list the new
            // product was created with.
            newProduct.setList("choices", relatedChoices);
        }
    }

    /**
     * Every StoreRealmMigration equals every other one, whatever the instance.
     */
    @Override
    public boolean equals(Object object) {
        return object instanceof StoreRealmMigration;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps the equals and hashCode contract, since all instances are equal.
        return 37;
    }
}
