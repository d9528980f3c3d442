/*
 * LoaderRegistry keys factories by a model-and-data class pair. build finds the pair's factory and
 * lets it build the loader, passing the registry so the factory can build other pairs' loaders.
 * getValue throws when no factory is registered.
 */
package loaders

import android.content.res.Resources
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

interface ModelLoader

fun interface LoaderFactory {
    fun build(registry: LoaderRegistry): ModelLoader
}

fun interface UriFetcherFactory {
    fun buildFetcher(uri: Uri?): DataFetcher<*>
}

/** Builds the loader for a model and data class from the factory registered for them. */
class LoaderRegistry {
    val factories = HashMap<Pair<Class<*>, Class<*>>, LoaderFactory>()

    fun build(model: Class<*>, data: Class<*>): ModelLoader = factories.getValue(model to data).build(this)
}

class ModelStore(val kind: Int)

class StoreLoader(val store: ModelStore, val kind: Int) : ModelLoader

class ResourceLoader(val resources: Resources, val uriLoader: ModelLoader) : ModelLoader

class FactoryLoader(val factory: UriFetcherFactory) : ModelLoader
