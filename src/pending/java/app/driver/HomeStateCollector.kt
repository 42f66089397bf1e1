/*
 * Holds seven separate suspend bodies in one class. kind picks the body, and captured holds the
 * outside object that body works with. savedValue and savedArgument take the first two invoke
 * arguments and then carry state across suspensions. Each invoke call builds a fresh instance with
 * the same captured object and kind, stores the arguments, and runs invokeSuspend with Unit; label
 * then records which awaited call to resume after. Kind 0 turns nine combined values into a
 * DashboardState, kinds 1 to 4 are HTTP client pipeline steps, kind 5 maps and re-emits a flow
 * value, and the last kind sets a header before passing a request on.
 */
package app.driver

import app.hos.service.ConfirmDrOnStop
import app.hos.service.ConfirmPc
import app.http.response.HttpResponse
import app.http.response.HttpResponseContainer
import app.result2.DriverQuestions
import app.result2.NotificationResult
import call.HttpClientCall
import continuation.Continuation
import engine.EngineClient
import flow.FlowCollector
import httpclient.HttpClient
import interceptor.RequestHandler
import intrinsics.CoroutineSingletons
import lambdas.MergedLambda
import pipeline.PipelineContext
import plugins.HttpCallValidator
import plugins.RequestFromBuilder
import plugins.Sender
import plugins.ValidatorAttributes
import request.HttpRequestBuilder
import runtime.RequestScope
import runtime.ResultSupport
import suspending.SuspendLambda
import types.EldConnectState
import types.MotionEvent
import types.NetworkStatus
import utils.Exceptions

/**
 * Suspend lambda shared by several call sites; [kind] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class HomeStateCollector : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Resume point within the selected body. It is 0 before the start, and each body uses 1 and,
     * for most, 2.
     */
    @JvmField var label: Int = 0
    /**
     * Starts as the first invoke argument (a collector, pipeline context, sender or scope). Some
     * bodies later reuse it for the call or the throwable to rethrow, or clear it once it is no
     * longer needed.
     */
    @JvmField var savedValue: Any? = null
    /**
     * Starts as the second invoke argument: the values array, pipeline subject, response
     * container, request builder, flow value or request handler.
     */
    @JvmField var savedArgument: Any? = null
    /**
     * Body selector, fixed at construction. Any value other than 0 to 5 runs the final body, which
     * casts captured to String.
     */
    @JvmField val kind: Int
    /**
     * Outside object for the body: MainViewModel3, HttpClient, HttpCallValidator, a two-argument
     * function or a String, depending on kind.
     */
    @JvmField val captured: Any?

    constructor(viewModel: MainViewModel3, continuation: Continuation?) : super(3, continuation) {
        kind = 0
        captured = viewModel
    }

    constructor(captured: Any?, continuation: Continuation?, kind: Int) : super(3, continuation) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * The casts differ for each kind, so wrong argument types throw ClassCastException before any
     * work starts. A fresh instance per call keeps the label and saved fields of overlapping calls
     * apart.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val collector = p1 as FlowCollector<Any?>
                val values = p2 as Array<*>
                val continuation = p3 as Continuation?
                val lambda = HomeStateCollector(captured as MainViewModel3, continuation)
                lambda.savedValue = collector
                lambda.savedArgument = values
                lambda.invokeSuspend(Unit)
            }
            1 -> {
                val context = p1 as PipelineContext<Any?, Any?>
                val continuation = p3 as Continuation?
                val lambda = HomeStateCollector(captured as HttpClient, continuation, 1)
                lambda.savedValue = context
                lambda.savedArgument = p2
                lambda.invokeSuspend(Unit)
            }
            2 -> {
                val context = p1 as PipelineContext<Any?, Any?>
                val continuation = p3 as Continuation?
                val lambda = HomeStateCollector(captured as HttpCallValidator, continuation, 2)
                lambda.savedValue = context
                lambda.savedArgument = p2
                lambda.invokeSuspend(Unit)
            }
            3 -> {
                val context = p1 as PipelineContext<Any?, Any?>
                val container = p2 as HttpResponseContainer
                val continuation = p3 as Continuation?
                val lambda = HomeStateCollector(captured as HttpCallValidator, continuation, 3)
                lambda.savedValue = context
                lambda.savedArgument = container
                lambda.invokeSuspend(Unit)
            }
            4 -> {
                val sender = p1 as Sender
                val builder = p2 as HttpRequestBuilder
                val continuation = p3 as Continuation?
                val lambda = HomeStateCollector(captured as HttpCallValidator, continuation, 4)
                lambda.savedValue = sender
                lambda.savedArgument = builder
                lambda.invokeSuspend(Unit)
            }
            5 -> {
                val collector = p1 as FlowCollector<Any?>
                val continuation = p3 as Continuation?
                val lambda = HomeStateCollector(captured as (Any?, Any?) -> Any?, continuation, 5)
                lambda.savedValue = collector
                lambda.savedArgument = p2
                lambda.invokeSuspend(Unit)
            }
            else -> {
                val scope = p1 as RequestScope
                val handler = p2 as RequestHandler
                val continuation = p3 as Continuation?
                val lambda = HomeStateCollector(captured as String, continuation, 6)
                lambda.savedValue = scope
                lambda.savedArgument = handler
                lambda.invokeSuspend(Unit)
            }
        }
    }

    /**
     * Each branch checks label. At 0 it casts the saved arguments and starts the work. At a resume
     * label it restores what was saved and continues after the call that suspended, and an
     * unexpected label throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val captured = this.captured
        when (kind) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val collector = savedValue as FlowCollector<Any?>
                    val values = savedArgument as Array<*>
                    // Values are read by position, so the combining flow must supply exactly these
                    // nine in this order. A shorter array throws an index error, and a reordered
                    // one fails a cast.
                    val internalState = values[0] as InternalState
                    val networkStatus = values[1] as NetworkStatus
                    val eldConnectState = values[2] as EldConnectState
                    val motionEvent = values[3] as MotionEvent
                    val notification = values[4] as NotificationResult
                    val driverInfo = values[5] as DriverInfoItems
                    val questions = values[6] as DriverQuestions
                    val confirmDrOnStop = values[7] as ConfirmDrOnStop
                    val confirmPc = values[8] as ConfirmPc
                    // Only MotionEvent.InMotion counts as moving; every other event gives false.
                    val inMotion = motionEvent == MotionEvent.InMotion
                    val mainTimer = internalState.mainTimer
                    val drivingRemaining = internalState.drivingRemaining
                    val shiftRemaining = internalState.shiftRemaining
                    val cycleReset = internalState.cycleReset
                    val breakRemainder = internalState.breakRemainder
                    val isLoading = internalState.isLoading
                    val isRefreshing = internalState.isRefreshing
                    val showBanner = internalState.showBanner
                    val showDialog = internalState.showDialog
                    val dutyStatus = internalState.dutyStatus
                    val isSyncing = internalState.isSyncing
                    val isConnected = eldConnectState.isConnected
                    // DashboardState is built positionally, so this argument order must match its
                    // constructor.
                    val dashboardState = DashboardState(
                        mainTimer, drivingRemaining, shiftRemaining, cycleReset, breakRemainder,
                        showBanner, showDialog, dutyStatus, driverInfo, questions, isSyncing, isConnected,
                        networkStatus, notification, inMotion, confirmDrOnStop, confirmPc, isLoading, isRefreshing
                    )
                    label = 1
                    if (collector.emit(dashboardState, this) === suspended) {
                        return suspended
                    }
                }
                // Reached both when emit finishes without suspending and on resume at label 1.
                return Unit
            }
            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                val context: PipelineContext<Any?, Any?>
                val call: Any?
                val executed: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultSupport.throwOnFailure(result)
                        return Unit
                    }
                    call = savedArgument
                    context = savedValue as PipelineContext<Any?, Any?>
                    ResultSupport.throwOnFailure(result)
                    executed = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    context = savedValue as PipelineContext<Any?, Any?>
                    call = savedArgument
                    // The pipeline subject must already be an HttpClientCall; otherwise the body
                    // throws and the message names the value and its class.
                    if (call !is HttpClientCall) {
                        throw IllegalStateException("Error: HttpClientCall expected, but found $call(${call!!::class}).")
                    }
                    // Runs the client's responsePipeline over the call's current response. The
                    // result replaces call.response before the call is passed on down this
                    // pipeline.
                    val responsePipeline = (captured as HttpClient).responsePipeline
                    val currentResponse = call.response
                    // The context and call are saved so that the label 1 branch can restore them
                    // when execute resumes.
                    savedValue = context
                    savedArgument = call
                    label = 1
                    executed = responsePipeline.execute(Unit, currentResponse, this)
                    if (executed === suspended) {
                        return suspended
                    }
                }
                val response = executed as HttpResponse
                val clientCall = call as HttpClientCall
                clientCall.response = response
                // Cleared before the final proceed, since nothing is needed after it; the label 2
                // resume just returns Unit.
                savedValue = null
                savedArgument = null
                label = 2
                if (context.proceedWith(call, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            2 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                // Kind 2 wraps the rest of the request pipeline and sends any failure to the
                // validator's exception handling before rethrowing it.
                val validator = captured as HttpCallValidator
                run proceed@{
                    val context: PipelineContext<Any?, Any?>
                    val error: Throwable
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            val cause = savedValue as Throwable
                            ResultSupport.throwOnFailure(result)
                            throw cause
                        }
                        context = savedValue as PipelineContext<Any?, Any?>
                        // On resume at label 1, a failure from the rest of the pipeline is caught
                        // as error and handled below. A success leaves the block and returns Unit.
                        error = try {
                            ResultSupport.throwOnFailure(result)
                            return@proceed
                        } catch (e: Throwable) {
                            e
                        }
                    } else {
                        ResultSupport.throwOnFailure(result)
                        context = savedValue as PipelineContext<Any?, Any?>
                        val subject = savedArgument
                        // Before proceeding, the request's attributes get an expectSuccess entry
                        // built from the validator. computeIfAbsent keeps any entry that is
                        // already there.
                        error = try {
                            (context.context as HttpRequestBuilder).attributes.computeIfAbsent(
                                ValidatorAttributes.expectSuccessKey,
                                MergedLambda(18, validator)
                            )
                            savedValue = context
                            label = 1
                            if (context.proceedWith(subject, this) === suspended) {
                                return suspended
                            }
                            return@proceed
                        } catch (e: Throwable) {
                            e
                        }
                    }
                    // The caught error goes through Exceptions.unwrapCancellation. That result is
                    // what processException receives and what is rethrown.
                    val cause = Exceptions.unwrapCancellation(error)
                    val builder = context.context as HttpRequestBuilder
                    val request = RequestFromBuilder(builder)
                    // The cause is kept in savedValue so that, if processException suspends, the
                    // label 2 resume can rethrow it. On both paths the exception propagates after
                    // processing.
                    savedValue = cause
                    label = 2
                    if (HttpCallValidator.processException(validator, cause, request, this) !== suspended) {
                        throw cause
                    }
                    return suspended
                }
                return Unit
            }
            // Kind 3 applies the same catch, process and rethrow pattern to the response stage,
            // proceeding with the HttpResponseContainer.
            3 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                run proceed@{
                    val context: PipelineContext<Any?, Any?>
                    val error: Throwable
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            val cause = savedValue as Throwable
                            ResultSupport.throwOnFailure(result)
                            throw cause
                        }
                        context = savedValue as PipelineContext<Any?, Any?>
                        error = try {
                            ResultSupport.throwOnFailure(result)
                            return@proceed
                        } catch (e: Throwable) {
                            e
                        }
                    } else {
                        ResultSupport.throwOnFailure(result)
                        context = savedValue as PipelineContext<Any?, Any?>
                        val container = savedArgument as HttpResponseContainer
                        error = try {
                            savedValue = context
                            label = 1
                            if (context.proceedWith(container, this) === suspended) {
                                return suspended
                            }
                            return@proceed
                        } catch (e: Throwable) {
                            e
                        }
                    }
                    val cause = Exceptions.unwrapCancellation(error)
                    // Here the pipeline context is the call itself, so the request comes from the
                    // call rather than from a builder.
                    val request = (context.context as HttpClientCall).request
                    savedValue = cause
                    label = 2
                    if (HttpCallValidator.processException(captured as HttpCallValidator, cause, request, this) !== suspended) {
                        throw cause
                    }
                    return suspended
                }
                return Unit
            }
            // Kind 4 sends the request through the sender, then runs validateResponse on the
            // response before returning the call.
            4 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                val executed: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        val finished = savedValue as HttpClientCall
                        ResultSupport.throwOnFailure(result)
                        return finished
                    }
                    ResultSupport.throwOnFailure(result)
                    executed = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    val sender = savedValue as Sender
                    val builder = savedArgument as HttpRequestBuilder
                    // The sender and builder are not needed after execute, so savedValue is
                    // cleared before suspending.
                    savedValue = null
                    label = 1
                    executed = sender.execute(builder, this)
                    if (executed === suspended) {
                        return suspended
                    }
                }
                val call = executed as HttpClientCall
                val response = call.response
                // The call is saved so that the label 2 resume can return it after validation.
                savedValue = call
                label = 2
                if (HttpCallValidator.validateResponse(captured as HttpCallValidator, response, this) === suspended) {
                    return suspended
                }
                return call
            }
            // Kind 5 transforms one value with the captured function and emits the result.
            // savedValue keeps the collector across the function's suspension and is cleared
            // before emit.
            5 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                val collector: FlowCollector<Any?>
                val mapped: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ResultSupport.throwOnFailure(result)
                        return Unit
                    }
                    collector = savedValue as FlowCollector<Any?>
                    ResultSupport.throwOnFailure(result)
                    mapped = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    collector = savedValue as FlowCollector<Any?>
                    val value = savedArgument
                    savedValue = collector
                    label = 1
                    mapped = (captured as (Any?, Any?) -> Any?).invoke(value, this)
                    if (mapped === suspended) {
                        return suspended
                    }
                }
                savedValue = null
                label = 2
                if (collector.emit(mapped, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val state = label
                val proceeded: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultSupport.throwOnFailure(result)
                    proceeded = result
                } else {
                    ResultSupport.throwOnFailure(result)
                    val scope = savedValue as RequestScope
                    val handler = savedArgument as RequestHandler
                    // The captured String is set on the engine client's config header before the
                    // handler runs. The handler's result is returned unchanged.
                    val header = (scope.client as EngineClient).config.header
                    val value = captured as String
                    header.set(value)
                    savedValue = null
                    label = 1
                    proceeded = handler.handle(scope, this)
                    if (proceeded === suspended) {
                        return suspended
                    }
                }
                return proceeded
            }
        }
    }
}
