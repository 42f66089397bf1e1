package M

typealias S_2 = androidx.compose.material3.DrawerState
