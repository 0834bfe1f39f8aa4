/*
 * Dagger module that builds one AppPaymentMethodsRepository and exposes it as both
 * PaymentMethodEditor and PaymentMethodLoader. The gift card repository it receives is taken from
 * GalberiaComponent. None of these methods has a scope annotation, so Dagger calls them again for
 * each request, and the editor and loader can be different instances.
 */
package app.paymentmethods

import repository.CreditCardRepository
import user.UserRepository
import app.galberia.GiftCardRepository
import galberia.GalberiaComponent
import com.seltatix.drabelio.feature.paymentmethods.PaymentMethodEditor
import com.seltatix.drabelio.feature.paymentmethods.PaymentMethodLoader
import dagger.Module
import dagger.Provides
import di.FiServRepository

@Module
class PaymentMethodsModule {

    @Provides
    fun providePaymentMethodsEditor(appPaymentMethodsRepository: AppPaymentMethodsRepository): PaymentMethodEditor {
        // Returns the repository itself, typed as the interface.
        return appPaymentMethodsRepository
    }

    @Provides
    fun providePaymentMethodsLoader(appPaymentMethodsRepository: AppPaymentMethodsRepository): PaymentMethodLoader {
        return appPaymentMethodsRepository
    }

    /**
     * The gift card argument is the Galberia one that provideGalberiaGiftCardRepository binds to
     * GiftCardRepository.
     */
    @Provides
    fun provideAppPaymentMethodsRepository(
        userRepository: UserRepository,
        fiServRepository: FiServRepository,
        galberiaGiftCardRepository: GiftCardRepository,
        creditCardRepository: CreditCardRepository
    ): AppPaymentMethodsRepository {
        // Named arguments pass the Galberia gift card repository in as the constructor's
        // giftCardRepository.
        return AppPaymentMethodsRepository(
            userRepository = userRepository,
            creditCardRepository = creditCardRepository,
            giftCardRepository = galberiaGiftCardRepository,
            fiServRepository = fiServRepository
        )
    }

    /**
     * This binding resolves only when GalberiaComponent is in the graph.
     */
    @Provides
    fun provideGalberiaGiftCardRepository(galberiaComponent: GalberiaComponent): GiftCardRepository {
        // Delegates to the component's accessor, so the instance depends on how GalberiaComponent
        // provides it.
        return galberiaComponent.giftCardRepository()
    }
}
