// Stand-in for Realm's @PrimaryKey (io.realm.annotations), part of the Realm stand-in (see io/realm/Realm.java):
// it marks a model's key field; the stand-in reads it at run time, so it is kept to run time.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
