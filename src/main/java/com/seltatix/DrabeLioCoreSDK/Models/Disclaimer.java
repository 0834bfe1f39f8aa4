package com.seltatix.DrabeLioCoreSDK.Models;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A store disclaimer (e.g. nutrition or allergen text). disclaimer is the text shown; images maps
 * a platform key (e.g. "mobile_app") to an image URL.
 */
public class Disclaimer implements Serializable {
    public long id;
    public String code;
    public String disclaimer;
    public String link;
    public Map<String, String> images = new HashMap<>();

    public Disclaimer(long id, String code, String disclaimer, String link) {
        this.id = id;
        this.code = code;
        this.disclaimer = disclaimer;
        this.link = link;
    }
}
