package com.intellij.clion.stm32.wrapper.shared.rpc

import com.intellij.platform.project.ProjectId
import com.intellij.platform.rpc.RemoteApiProviderService
import fleet.rpc.remoteApiDescriptor
import kotlinx.coroutines.flow.*
import org.jetbrains.annotations.ApiStatus

/**
 * Backend of a per-project request flow: [emit] reaches, in order, the collectors of [requests] for that project only.
 */
@ApiStatus.Internal
open class ProjectRequests<T> {
    private val emitted = MutableSharedFlow<Pair<ProjectId, T>>(extraBufferCapacity = Int.MAX_VALUE)

    fun emit(projectId: ProjectId, request: T) {
        emitted.tryEmit(projectId to request)
    }

    fun requests(projectId: ProjectId): Flow<T> = emitted.filter { it.first == projectId }.map { it.second }
}

@ApiStatus.Internal
object CubeLicenseBackend : ProjectRequests<ShowLicensesRequest>(), CubeLicenseApi {
    override suspend fun licenseRequests(projectId: ProjectId) = requests(projectId)
}

@ApiStatus.Internal
object CubeTerminalBackend : ProjectRequests<CubeTerminalRequest>(), CubeTerminalApi {
    override suspend fun terminalRequests(projectId: ProjectId) = requests(projectId)
}

/**
 * The host calls [start] when it loads the plug-in; it registers both backends with the RPC host.
 */
@ApiStatus.Internal
class CubeRpcStartup {
    fun start() {
        RemoteApiProviderService.register(remoteApiDescriptor<CubeLicenseApi>(), CubeLicenseBackend)
        RemoteApiProviderService.register(remoteApiDescriptor<CubeTerminalApi>(), CubeTerminalBackend)
    }
}
