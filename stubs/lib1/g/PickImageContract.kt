package g

import androidx.activity.result.contract.ActivityResultContracts

/**
 * R8 short name of androidx.activity's ActivityResultContracts.GetContent (the scan screen's gallery picker: launched
 * with a MIME type, it hands back the picked content's Uri, or null); [kind] tells the merged contracts apart.
 */
class PickImageContract(@Suppress("UNUSED_PARAMETER") kind: Int) : ActivityResultContracts.GetContent()
