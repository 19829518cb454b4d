// Stand-in for the IDE host.
package com.intellij.platform.rpc

import fleet.rpc.*

object RemoteApiProviderService {
    private val apis = mutableMapOf<RemoteApiDescriptor<*>, RemoteApi<*>>()

    fun <T : RemoteApi<*>> register(descriptor: RemoteApiDescriptor<T>, implementation: T) {
        apis[descriptor] = implementation
    }

    // Returns the registered object itself in-process, with no RPC proxy or serialization in
    // between; an unregistered descriptor throws.
    suspend fun <T : RemoteApi<*>> resolve(descriptor: RemoteApiDescriptor<T>) = apis.getValue(descriptor) as T
}
