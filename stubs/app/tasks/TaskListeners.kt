// Stand-in names for the gms Tasks listener interfaces (Play services AAR only): the same types as com.google.android.gms.tasks.
package app.tasks

typealias SuccessListener = com.google.android.gms.tasks.OnSuccessListener<Any?>

typealias FailureListener = com.google.android.gms.tasks.OnFailureListener
