package api.client;

/**
 * Declares no members of its own. It only combines the listed interfaces into one type.
 */
public abstract class HiltViewContracts implements fi.b_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2, mi.a_2 {

}
