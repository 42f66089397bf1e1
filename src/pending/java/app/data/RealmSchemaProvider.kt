package app.data

import R2.U0_2
import com.peldano.shared.data.db.model.DbAwsConfig
import com.peldano.shared.data.db.model.DbCertDay
import com.peldano.shared.data.db.model.DbDutyStatusLabel
import com.peldano.shared.data.db.model.DbEld
import com.peldano.shared.data.db.model.DbHosEvent
import com.peldano.shared.data.db.model.DbHosEventComment
import com.peldano.shared.data.db.model.DbIFTAData
import com.peldano.shared.data.db.model.DbLangVar
import com.peldano.shared.data.db.model.DbLocalDeviceState
import com.peldano.shared.data.db.model.DbNotification
import com.peldano.shared.data.db.model.DbSyncComment
import com.peldano.shared.data.db.model.DbUser
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.reflect.KClass

/** Opens the "default.realm" database holding every persisted model. */
object RealmSchemaProvider : () -> f7.Q_2 {

    override fun invoke(): f7.Q_2 {
        val schema: Set<KClass<*>> = setOf(
            DbEld::class,
            DbAwsConfig::class,
            DbCertDay::class,
            DbDutyStatusLabel::class,
            DbHosEvent::class,
            DbHosEventComment::class,
            DbSyncComment::class,
            DbUser::class,
            DbIFTAData::class,
            DbLocalDeviceState::class,
            DbNotification::class,
            DbLangVar::class
        )

        // Each class must have been processed by the Realm compiler plugin; a class without that
        // metadata fails at this point instead of later when the database opens.
        for (modelClass in schema) {
            if (z2.x_2.k0(modelClass) == null) {
                throw IllegalArgumentException(
                    "Only subclasses of RealmObject and EmbeddedRealmObject are allowed in the schema. Found: " +
                        modelClass.qualifiedName + ". If " + modelClass.qualifiedName +
                        " is a valid subclass: This class has not been modified by the Realm Compiler Plugin. Has the Realm Gradle Plugin been applied to the project with this model class?"
                )
            }
        }

        val logLevel = n7.c_2.a
        val noLoggers = u7.x_2.r
        val directory = j7.b_2.a()
        val migration = DbMigration()
        val callback = U0_2()
        val notifierName = "notifier-" + "default.realm"
        // Notifications and writes each run on their own single-thread dispatcher, so writes to
        // default.realm happen one at a time.
        val notifierDispatcher = M4.b_2(1, notifierName)
        val writerName = "writer-" + "default.realm"
        val writerDispatcher = M4.b_2(1, writerName)

        // Maps the SDK log level to the native core level; WTF becomes FATAL and NONE becomes OFF.
        val coreLogLevel = when (logLevel) {
            n7.a_2.ALL -> io.realm.kotlin.internal.interop.i_2.RLM_LOG_LEVEL_ALL
            n7.a_2.TRACE -> io.realm.kotlin.internal.interop.i_2.RLM_LOG_LEVEL_TRACE
            n7.a_2.DEBUG -> io.realm.kotlin.internal.interop.i_2.RLM_LOG_LEVEL_DEBUG
            n7.a_2.INFO -> io.realm.kotlin.internal.interop.i_2.RLM_LOG_LEVEL_INFO
            n7.a_2.WARN -> io.realm.kotlin.internal.interop.i_2.RLM_LOG_LEVEL_WARNING
            n7.a_2.ERROR -> io.realm.kotlin.internal.interop.i_2.RLM_LOG_LEVEL_ERROR
            n7.a_2.WTF -> io.realm.kotlin.internal.interop.i_2.RLM_LOG_LEVEL_FATAL
            n7.a_2.NONE -> io.realm.kotlin.internal.interop.i_2.RLM_LOG_LEVEL_OFF
        }
        val priority = coreLogLevel.priority
        // Touching the interop class makes sure the native library is loaded before the JNI call.
        io.realm.kotlin.internal.interop.O_2.a
        // The native log level must be set before the configuration is built, so logging during
        // opening already uses this level.
        realmcJNI.realm_set_log_level(priority)
        n7.c_2.a = logLevel

        val loggers = u7.p_2.E0(u7.p_2.n0(S2.F0_2.E(n7.c_2.b)), noLoggers)
        // Builds the configuration for default.realm with a Long.MAX_VALUE limit, the migration,
        // and the dispatchers made above.
        val configuration = f7.K(
            directory, "default.realm", schema, c7.a_2(logLevel, loggers), Long.MAX_VALUE,
            notifierDispatcher, writerDispatcher, 15L, migration, false, callback
        )
        return f7.Q_2(configuration)
    }
}
