/*
 * Writes one ApplicationUser into an Android Parcel and rebuilds it, with an IdentityCollection
 * that tracks instances already handled in the current pass. write emits an identity number and,
 * only on first sight, the user's fields, the optional profile extra behind a presence marker, and
 * both token strings. read mirrors that layout and returns the cached instance when an identity
 * repeats.
 */
package app.profile;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.LocalDate;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper around one ApplicationUser (the guest or signed-in profile handed to the
 * order confirmation). Its values are constructor parameters, so read builds the user once every
 * field is read. write and read handle the fields in exactly the same order: userId, firstName,
 * lastName, emailAddress, contactNumber, birthdayDate, userProfileExtra, galberiaToken, oloToken.
 */
public class ApplicationUser$$Parcelable
  implements Parcelable, ParcelWrapper<ApplicationUser>
{

  /**
   * The wrapped user; writeToParcel serializes it and getParcel returns it.
   */
  private ApplicationUser applicationUser$$0;

  public static final Parcelable.Creator<ApplicationUser$$Parcelable> CREATOR = new Parcelable.Creator<ApplicationUser$$Parcelable>() {


    public ApplicationUser$$Parcelable createFromParcel(Parcel in) {
      // Each top-level unparcel starts a fresh identity map, so identities are only shared within
      // one parcel.
      return new ApplicationUser$$Parcelable(ApplicationUser$$Parcelable.read(in, new IdentityCollection()));
    }

    public ApplicationUser$$Parcelable[] newArray(int size) {
      return new ApplicationUser$$Parcelable[size] ;
    }

  }
  ;

  public ApplicationUser$$Parcelable(ApplicationUser applicationUser$$2) {
    applicationUser$$0 = applicationUser$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    ApplicationUser$$Parcelable.write(applicationUser$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(ApplicationUser applicationUser$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet in the map, which sends control to the full write.
    int identity = identityMap.getKey(applicationUser$$1);
    // An identity already written (or null, identity 0) is written alone, with no field data after it.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The new identity is written before the fields so read can key the rebuilt user by the same
      // number.
      parcel.writeInt(identityMap.put(applicationUser$$1));
      parcel.writeString(applicationUser$$1.getUserId());
      parcel.writeString(applicationUser$$1.getFirstName());
      parcel.writeString(applicationUser$$1.getLastName());
      parcel.writeString(applicationUser$$1.getEmailAddress());
      parcel.writeString(applicationUser$$1.getContactNumber());
      parcel.writeSerializable(applicationUser$$1.getBirthdayDate());
      UserProfileExtra extra$$0 = applicationUser$$1.getUserProfileExtra();
      if (extra$$0 == null) {
        // -1 marks an absent extra and 1 a present one; read treats any non-negative marker as
        // present.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(1);
        parcel.writeSerializable(extra$$0.getAnniversaryDate());
        // The opt-in flags and the store id go out as Serializable, so nulls survive the trip.
        parcel.writeSerializable(extra$$0.getPushOptIn());
        parcel.writeSerializable(extra$$0.getEmailOptIn());
        parcel.writeSerializable(extra$$0.getFavoriteStoreGalberiaId());
        parcel.writeString(extra$$0.getFavoriteStoreNumber());
        parcel.writeString(extra$$0.getUserAsQrCode());
        parcel.writeSerializable(extra$$0.getCreatedAt());
      }
      parcel.writeString(applicationUser$$1.getGalberiaToken().getToken());
      parcel.writeString(applicationUser$$1.getOloToken().getToken());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public ApplicationUser getParcel() {
    return applicationUser$$0;
  }

  public static ApplicationUser read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity either points to a finished user, returned as it is, or to one still
    // reserved, meaning the read looped back into itself before the constructor ran.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (ApplicationUser) identityMap.get(identity);
      }
    } else {
      // Reserved until the constructor has every value.
      int identity0 = identityMap.reserve();
      String userId$$0 = parcel.readString();
      String firstName$$0 = parcel.readString();
      String lastName$$0 = parcel.readString();
      String emailAddress$$0 = parcel.readString();
      String contactNumber$$0 = parcel.readString();
      LocalDate birthdayDate$$0 = (LocalDate) parcel.readSerializable();
      UserProfileExtra extra$$1 = null;
      // Reads the same seven values in the same order write used for the extra; skipping any would
      // shift every later read.
      if (parcel.readInt() >= 0) {
        extra$$1 = new UserProfileExtra(
          (LocalDate) parcel.readSerializable(),
          (Boolean) parcel.readSerializable(),
          (Boolean) parcel.readSerializable(),
          (Long) parcel.readSerializable(),
          parcel.readString(),
          parcel.readString(),
          (LocalDate) parcel.readSerializable());
      }
      // Both tokens are read as plain strings and wrapped again.
      GalberiaToken galberiaToken$$0 = new GalberiaToken(parcel.readString());
      OloToken oloToken$$0 = new OloToken(parcel.readString());
      ApplicationUser applicationUser$$3 = new ApplicationUser(userId$$0, firstName$$0, lastName$$0,
        emailAddress$$0, contactNumber$$0, birthdayDate$$0, extra$$1, galberiaToken$$0, oloToken$$0);
      // The user is stored under the reserved key and under the key read from the parcel, so
      // either lookup finds it later in the same read.
      identityMap.put(identity0, applicationUser$$3);
      identityMap.put(identity, applicationUser$$3);
      return applicationUser$$3;
    }
  }

}
