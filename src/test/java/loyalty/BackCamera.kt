package loyalty

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector
import java.util.concurrent.Executor

/**
 * Stands in for the device's back camera (there is none under Robolectric, so CameraX's real
 * bindToLifecycle finds no camera and throws): binding use cases to a screen's lifecycle succeeds and
 * keeps them; the camera sends no frames. A test plays the camera and the barcode scanner through the
 * analyzer the screen bound.
 */
@Implements(value = ProcessCameraProvider::class, isInAndroidSdk = false)
class BackCamera {
    @Implementation
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera? {
        bound[owner] = useCases.toList()
        return null
    }

    /** CameraX's ImageAnalysis, which also keeps the analyzer it is given where a camera would look for it. */
    @Implements(value = ImageAnalysis::class, isInAndroidSdk = false)
    class Analysis {
        @RealObject
        lateinit var real: ImageAnalysis
        var analyzer: ImageAnalysis.Analyzer? = null

        @Implementation
        fun setAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer) {
            this.analyzer = analyzer
            Reflector.reflector(Calls::class.java, real).setAnalyzer(executor, analyzer)
        }
    }

    @ForType(ImageAnalysis::class)
    interface Calls {
        @Direct
        fun setAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer)
    }

    companion object {
        private val bound = java.util.WeakHashMap<LifecycleOwner, List<UseCase>>()

        /** The analyzer of the ImageAnalysis a screen bound to the back camera, once its camera provider has answered. */
        fun analyzer(owner: LifecycleOwner): ImageAnalysis.Analyzer? =
            bound[owner]?.filterIsInstance<ImageAnalysis>()?.singleOrNull()?.let { Shadow.extract<Analysis>(it).analyzer }
    }
}
