/*
 * Forwards main-app requests to a MainServer API built once from NetWorkApi with the same base URL
 * that LoginRepository uses. These are the service phone number, the version check, the
 * driver-info upload and push registration. Each method returns the service response unchanged.
 */
package com.mitania.signlib.data.repository

import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.UploadDriverInfoEntity
import com.mitania.corelibrary.network.NetWorkApi
import com.mitania.jumpool.model.MainServer
import com.mitania.jumpool.model.entity.UpdateVersionCodeEntity
import com.mitania.jumpool.model.entity.VersionCodeInforEntity
import com.mitania.signlib.data.model.UploadPushDeviceEntity
import kotlin.LazyThreadSafetyMode

class MainRepository {
    companion object {
        val INSTANCE: MainRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MainRepository()
        }

        /**
         * Public, unlike LoginRepository's service, so other code can call MainServer directly.
         */
        val mainService: MainServer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetWorkApi.instance.getApi(MainServer::class.java, "https://www.carpool-api.example/mobile/")
        }
    }

    suspend fun requestMServiceTel(): ApiResponse<String> {
        return mainService.requestMServiceTel()
    }

      suspend fun requestVersionCode(entity: UpdateVersionCodeEntity): ApiResponse<VersionCodeInforEntity>{
        return mainService.requestVersionCode(entity)
    }

    /**
     * Sends driver info through postDriverInfo; the response is nullable and carries a
     * string-to-string map.
     */
    suspend fun  postuploadDevice(entity: UploadDriverInfoEntity): ApiResponse<MutableMap<String,String>>?{
        return mainService.postDriverInfo(entity)
    }


    /**
     * Same request body as LoginRepository.postPushDeviceRegistrationId, but sent through
     * MainServer's endpoint.
     */
    suspend fun postDeviceRegistrationId(registrationEntity: UploadPushDeviceEntity): ApiResponse<String>{
        return mainService.postDeviceRegistrationId(registrationEntity)
    }

}
