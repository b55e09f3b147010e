// Stands for androidx.work.impl.utils.taskexecutor.TaskExecutor (R8 short name l8.a_2).
package l8

typealias a_2 = androidx.work.impl.utils.taskexecutor.TaskExecutor
