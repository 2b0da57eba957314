// Stand-in for the minified names i.d_2 and i.f_2: the androidx activity-result contracts
// ActivityResultContracts.PickVisualMedia and ActivityResultContracts.RequestPermission, handed on
// to the real classes.
package i

import androidx.activity.result.contract.ActivityResultContracts

typealias d_2 = ActivityResultContracts.PickVisualMedia

typealias f_2 = ActivityResultContracts.RequestPermission
