/*
 * Supplies a GiftCardRepository by resolving a GalberiaComponent from its provider and passing it
 * to the module's provide method; construction waits until get is called.
 */
package app.paymentmethods;

import app.galberia.GiftCardRepository;
import galberia.GalberiaComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The generated factory of {@link PaymentMethodsModule#provideGalberiaGiftCardRepository}.
 */
public final class GalberiaGiftCardProvider_ProvideGalberiaGiftCardFactory implements Factory<GiftCardRepository> {
  private final PaymentMethodsModule module;
  private final Provider<GalberiaComponent> galberiaComponentProvider;

  public GalberiaGiftCardProvider_ProvideGalberiaGiftCardFactory(PaymentMethodsModule module, Provider<GalberiaComponent> galberiaComponentProvider) {
    this.module = module;
    this.galberiaComponentProvider = galberiaComponentProvider;
  }

  @Override
  public GiftCardRepository get() {
    // Resolves the component afresh on every call, then delegates to the static method below.
    return provideGalberiaGiftCard(module, galberiaComponentProvider.get());
  }

  public static GalberiaGiftCardProvider_ProvideGalberiaGiftCardFactory create(PaymentMethodsModule module, Provider<GalberiaComponent> galberiaComponentProvider) {
    return new GalberiaGiftCardProvider_ProvideGalberiaGiftCardFactory(module, galberiaComponentProvider);
  }

  public static GiftCardRepository provideGalberiaGiftCard(PaymentMethodsModule instance, GalberiaComponent galberiaComponent) {
    // A null from the module method becomes a NullPointerException here rather than being handed
    // to the class that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideGalberiaGiftCardRepository(galberiaComponent));
  }
}
