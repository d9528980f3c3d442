/*
 * A model loader that holds the model cache it is given.
 */
package urlloaders

import common.ModelCache
import loaders.ModelLoader

class CachedUrlLoader(val cache: ModelCache) : ModelLoader
