/*
 * Picks the store label that holds post-checkout instructions for the chosen delivery mode. It
 * returns an empty string when the store or its labels are null, or when the mode has no matching
 * label key.
 */
package com.seltatix.apps.stock.views.order.recent;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import checkout.CheckoutDeliveryMode;

public class OrderInstructions {
    public static  String getInstructions(CheckoutDeliveryMode deliveryMode, Store store){
        if (store==null){
            return "";
        }
        if (store.getLabels()==null){
            return "";
        }
        if (deliveryMode == CheckoutDeliveryMode.Pickup) {
            return store.getLabel("thanks_pickupinstructions");
        }else if(deliveryMode == CheckoutDeliveryMode.Dispatch || deliveryMode == CheckoutDeliveryMode.Delivery) {
            return store.getLabel("thanks_dispatch_instructions");
        }else if(deliveryMode == CheckoutDeliveryMode.Curbside) {
            return store.getLabel("thanks_curbsidepickup_instructions");
        }else if(deliveryMode == CheckoutDeliveryMode.DineIn) {
            return store.getLabel("thanks_dinein_instructions");
        }else {
            return "";
        }
    }
}
