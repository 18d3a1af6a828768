package com.evrodex.core_resources.app_config

import android.content.Context
import app.config.AppConfig
import app.config.OtaUpdateConfig
import app.config.VersionInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

object AppConfigObject {
    private fun parseVersion(json: String): Int {
        // A missing, blank or unparsable version becomes -1, so any non-negative remote version
        // beats it.
        if (json.isBlank()) return -1

        return try {
            val jsonFactory = Json {
                ignoreUnknownKeys = true
                isLenient = true
            }
            jsonFactory.decodeFromString(VersionInfo.serializer(), json).version ?: -1
        } catch (e: Exception) {
            -1
        }
    }
    private val _appConfigFlow = MutableStateFlow<AppConfig?>(null)
    val appConfigFlow = _appConfigFlow.asStateFlow()

    // Getter function to access the appConfig data - Returns null if not initialized
    val appConfigObject: AppConfig?
        get() = _appConfigFlow.value

    /**
     * Checks if the version from API/OTA is greater than both local versions:
     * the bundled asset file and the OTA config saved in SharedPreferences (ota_data).
     * A missing or unparsable local version counts as -1.
     *
     * @param context Application context
     * @param apiVersion Version from API/OTA
     * @return true if API version > both local versions, false otherwise
     */
    fun isApiVersionGreaterThanLocal(context: Context, apiVersion: Int): Boolean {
        // Get local version from asset file
        val assetJsonString = loadJSONFromAsset("appConfig.json", context)
        val assetVersion = parseVersion(assetJsonString ?: "")

        // Get local version from SharedPreferences (OTA saved config)
        val sharedPrefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        val cachedOtaJson = sharedPrefs.getString("ota_data", null)
        val sharedPrefsVersion = parseVersion(cachedOtaJson ?: "")

        // Check both asset version and SharedPreferences version
        return apiVersion > assetVersion && apiVersion > sharedPrefsVersion
    }

    fun loadAppConfigData(context: Context, jsonString: String? = null): AppConfig? {
        val sharedPrefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        val cachedOtaJson = sharedPrefs.getString("ota_data", null)
        val assetJsonString = loadJSONFromAsset("appConfig.json", context)
        // Priority logic:
        // 1. Use provided jsonString parameter if available (highest priority)
        // 2. Otherwise use OTA data if its version is not older than the asset's
        // 3. Otherwise use the asset (may be null)
        val finalJsonString = jsonString ?: when {
            cachedOtaJson != null -> {
                // OTA data available - compare versions
                val assetVersion = parseVersion(assetJsonString ?: "")
                val otaVersion = parseVersion(cachedOtaJson)

                // Use OTA if its version is newer or equal (otaVersion >= assetVersion)
                if (otaVersion >= assetVersion) {
                    cachedOtaJson
                } else {
                    // Asset version is newer, clear old OTA data and use asset
                    sharedPrefs.edit()
                        .remove("ota_data")
                        .remove("ota_updatedAt")
                        .remove("ota_splash")
                        .remove("ota_loader")
                        .remove("OTA_VIDEO_PATH")
                        .remove("OTA_VIDEO_IS_TAB")
                        .apply()
                    assetJsonString
                }
            }

            else -> assetJsonString // No OTA data, use asset (may be null)
        }

        // With no argument, no OTA data and no asset, the flow keeps its current value.
        if (finalJsonString == null) return null

        val jsonFactory = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
        // Decode errors are not caught here, unlike parseAppConfigJson, so a bad string throws and
        // leaves the flow unchanged.
        val appConfig = jsonFactory.decodeFromString<AppConfig>(AppConfig.serializer(), finalJsonString)

        // The envs values are read again from the raw JSON and each primitive's content is kept as
        // a string, so 3 becomes "3". A non-primitive value makes jsonPrimitive throw. If
        // environment is null, the envs are dropped.
        val jsonElement = Json.parseToJsonElement(finalJsonString)
        val environmentVariables = jsonElement.jsonObject.get("envs")?.jsonObject
        if (environmentVariables != null) {
            appConfig.environment?.variables = environmentVariables.mapValues { (_, value) ->
                value.jsonPrimitive.content
            }
        }

        // The flow is set only after decoding and the env merge both succeed.
        _appConfigFlow.value = appConfig

        return appConfig
    }

    fun loadJSONFromAsset(jsonFileName: String?, context: Context): String? {
        val inputStream: InputStream = try {
            context.assets.open(jsonFileName ?: "unknown")
        } catch (ex: IOException) {
            null
        } ?: return null
        return try {
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }

    fun loadOtaUpdateConfig(context: Context): OtaUpdateConfig? {
        val jsonFactory = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
        
        // Try to load cached ota_update_config first
        val sharedPrefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        val cachedOtaConfigJson = sharedPrefs.getString("ota_update_config", null)
        // A cached value wins over the asset. If it fails to decode, this returns null and does
        // not fall back to the asset.
        if (cachedOtaConfigJson != null) {
            return try {
                jsonFactory.decodeFromString<OtaUpdateConfig>(OtaUpdateConfig.serializer(), cachedOtaConfigJson)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        
        // If no cached config found, load from appConfig.json asset file
        val jsonString = loadJSONFromAsset("appConfig.json", context) ?: return null
        return try {
            val appConfig = jsonFactory.decodeFromString<AppConfig>(AppConfig.serializer(), jsonString)
            val otaConfig = appConfig.otaUpdate?.config
            
            // Save the loaded config to SharedPreferences for future use
            if (otaConfig != null) {
                val otaConfigJson = jsonFactory.encodeToString(OtaUpdateConfig.serializer(), otaConfig)
                sharedPrefs.edit()
                    .putString("ota_update_config", otaConfigJson)
                    .apply()
            }
            
            otaConfig
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun parseAppConfigJson(jsonString: String): AppConfig? {
        return try {
            val jsonFactory = Json {
                ignoreUnknownKeys = true
                isLenient = true
            }
            jsonFactory.decodeFromString<AppConfig>(AppConfig.serializer(), jsonString)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * This replaces the flow value with no version check and no persistence.
     */
    fun updateAppConfig(appConfig: AppConfig) {
        _appConfigFlow.value = appConfig
    }
}
