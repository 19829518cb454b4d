package com.intellij.clion.stm32.wrapper.shared.rpc

import com.intellij.platform.project.ProjectId
import com.intellij.platform.rpc.RemoteApiProviderService
import fleet.rpc.RemoteApi
import fleet.rpc.Rpc
import fleet.rpc.remoteApiDescriptor
import kotlinx.coroutines.flow.Flow
import org.jetbrains.annotations.ApiStatus

/**
 * Shared contract for the Cube license flows: the backend emits license
 * requests for a project and the frontend subscribes to them.
 */
@Rpc
@ApiStatus.Internal
interface CubeLicenseApi : RemoteApi<Unit> {
  /**
   * Collect the returned flow to receive license requests for this one project only.
   */
  suspend fun licenseRequests(projectId: ProjectId): Flow<ShowLicensesRequest>

  companion object {
    // Callable only from a coroutine; resolves the remote proxy from this interface's descriptor.
    suspend fun getInstance(): CubeLicenseApi =
      RemoteApiProviderService.resolve(remoteApiDescriptor<CubeLicenseApi>())
  }
}
