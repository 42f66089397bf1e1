package remote

import platform.DeviceIdentity

class ApiClient(val httpClientProvider: HttpClientProvider, val device: DeviceIdentity)
