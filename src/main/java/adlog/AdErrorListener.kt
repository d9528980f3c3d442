package adlog

import aderrors.AdError

interface AdErrorListener {
    fun onAdLoadFailed(error: AdError?)
}
