package app.config2.core.cache

/**
 * Tells the observers that a load has finished, so they show the whole list again.
 */
fun ObservableCache<*>.loadFinishByCallback() = notifyByCallback(MessageObserver.UpdateOperation.REFRESH)
