// Stand-in for the IDE host.
package fleet.rpc

import kotlin.reflect.KClass

interface RemoteApi<M>

annotation class Rpc

data class RemoteApiDescriptor<T : RemoteApi<*>>(val api: KClass<T>)

/**
 * Builds the descriptor from T's KClass alone, with no generated serialization info for the
 * interface's methods.
 */
inline fun <reified T : RemoteApi<*>> remoteApiDescriptor(): RemoteApiDescriptor<T> = RemoteApiDescriptor(T::class)
