/*
 * Tests a dispatcher that caps how many tasks run at once on a wrapped TaskDispatcher, a sequence
 * iterator driven by a hand-built coroutine, and several suspend bodies invoked directly. Wrapped
 * runs blocks on a fixed pool of threads named "wrapped", so a test can check where work ran.
 * produce creates the producer coroutine without starting it and stores it as the iterator's next
 * continuation. Then put hands over one value and parks, so each next() runs the producer only up
 * to its following put.
 */
package unnamed

import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.*
import org.junit.Test

class FrameworkKotlinTest {
    private class Wrapped(threads: Int) : TaskDispatcher() {
        val pool = Executors.newFixedThreadPool(threads) { Thread(it, "wrapped") }
        override fun dispatch(context: ExecutionContext, block: Runnable) = pool.execute(block)
    }

    @Test
    fun limitedParallelismRunsAllWithinLimit() = runBlocking {
        // The pool has 4 threads but the limit is 2. Each of the 20 jobs holds its thread for 5 ms
        // while the peak count of running jobs is kept. That peak must never pass 2, and every job
        // must run on a pool thread.
        val limited = LimitedParallelismDispatcher(Wrapped(4), 2)
        val (running, peak, ran) = List(3) { AtomicInteger() }
        List(20) {
            launch(limited) {
                peak.accumulateAndGet(running.incrementAndGet(), ::maxOf)
                assertTrue(Thread.currentThread().name.startsWith("wrapped"))
                Thread.sleep(5)
                running.decrementAndGet()
                ran.incrementAndGet()
            }
        }.forEach { it.join() }
        assertEquals(20, ran.get())
        assertTrue(peak.get() <= 2)
        assertEquals("${limited.dispatcher}.limitedParallelism(2)", limited.toString())
    }

    @Test
    fun limitedParallelismDelegatesDelays() {
        val delays = ArrayList<Long>()
        // Delay support comes from DefaultDelay, but invokeOnTimeout is overridden to record its
        // delay. This shows the limited dispatcher forwards timeouts to the wrapped one.
        val wrapped = object : TaskDispatcher(), DelaySupport by DefaultDelay {
            override fun dispatch(context: ExecutionContext, block: Runnable) = block.run()
            override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: ExecutionContext) =
                DisposeHandle { }.also { delays += timeMillis }
        }
        LimitedParallelismDispatcher(wrapped, 1).invokeOnTimeout(7, {}, EmptyContext)
        assertEquals(listOf(7L), delays)
        val fired = CountDownLatch(1)
        // Wrapped has no timeout support of its own, yet the block still fires within the wait.
        LimitedParallelismDispatcher(Wrapped(1), 1).invokeOnTimeout(1, { fired.countDown() }, EmptyContext)
        assertTrue(fired.await(5, TimeUnit.SECONDS))
    }

    private suspend fun SequenceBuilderIterator.put(value: Any?) =
        suspendCoroutineUninterceptedOrReturn<Any?> { setNextValue(value, SuspendStep(it)); COROUTINE_SUSPENDED }

    private fun produce(block: suspend SequenceBuilderIterator.() -> Unit) =
        SequenceBuilderIterator().also { it.nextContinuation = SuspendStep(block.createCoroutineUnintercepted(it, it)) }

    @Test
    fun sequenceIteratorYieldsOneAtATime() {
        val log = ArrayList<String>()
        val values = produce { log += "p"; put(1); put(2) }
        // Nothing runs until the first next(), which runs the producer through "p" up to put(1).
        assertTrue(log.isEmpty())
        assertEquals(1, values.next())
        assertEquals(listOf("p"), log)
        assertTrue(values.hasNext())
        assertEquals(2, values.next())
        assertFalse(values.hasNext())
        assertThrows(NoSuchElementException::class.java) { values.next() }
    }

    @Test
    fun sequenceIteratorFailsWithProducer() {
        val values = produce { put(1); error("boom") }
        assertEquals(1, values.next())
        // The producer's error comes out of the first hasNext(). Later calls report the failed
        // state rather than throwing it again.
        assertEquals("boom", assertThrows(IllegalStateException::class.java) { values.hasNext() }.message)
        assertEquals("Iterator has failed.", assertThrows(IllegalStateException::class.java) { values.hasNext() }.message)
    }

    @Test
    fun dispatchLambdaModes() {
        val req = Payload()
        var done: Result<Any?>? = null
        val completion = Continuation<Any?>(EmptyCoroutineContext) { done = it }
        val sent = Channel<Envelope>(Channel.UNLIMITED)
        // Modes 0 and 1 send a RequestEnvelope, which is compared by equality. Mode 2 sends the
        // payload itself, and mode 3 sends a Cancellation. The unlimited channel never makes a
        // send wait, so each call returns Unit.
        listOf(RequestEnvelope(req), RequestEnvelope(req), req, Cancellation(req)).forEachIndexed { mode, message ->
            assertEquals(Unit, DispatchLambda(Host(ActorRef(sent)), req, null, mode).invoke(GlobalScope, completion))
            assertEquals(message, sent.tryReceive().getOrNull())
        }
        // Without an actor the call returns Unit and sends nothing.
        assertEquals(Unit, DispatchLambda(Host(null), req, null, 0).invoke(GlobalScope, completion))
        val rendezvous = Channel<Envelope>()
        // A rendezvous channel has no receiver waiting, so the send parks and the completion stays
        // empty. tryReceive takes the payload and frees the sender. It resumes at once, since the
        // completion has no dispatcher, so done holds success.
        assertSame(COROUTINE_SUSPENDED, DispatchLambda(Host(ActorRef(rendezvous)), req, null, 2).invoke(GlobalScope, completion))
        assertNull(done)
        assertSame(req, rendezvous.tryReceive().getOrNull())
        assertEquals(Result.success(Unit), done)
    }

    @Test
    fun suspendActionLambdaCollectsIntoTarget() = runBlocking {
        for (variant in 0..1) {
            val events = MutableSharedFlow<Any?>()
            val target = MutableValueState(null)
            // Starting undispatched subscribes the collector before the first emit. A shared flow
            // without replay would otherwise drop the values. yield lets the collector write each
            // value into the target before the check.
            val job = launch(start = CoroutineStart.UNDISPATCHED) {
                suspendCoroutineUninterceptedOrReturn<Any?> { SuspendActionLambda(EventSource(events), target, null, variant).invoke(this, it) }
            }
            for (value in listOf("a", "b")) {
                events.emit(value)
                yield()
                assertEquals(value, target.value)
            }
            job.cancel()
        }
    }

    @Test
    fun playbackLoopStartsOrStops() = runBlocking {
        // Value 1 starts sharing at once. Value 0 sends STOP and then the reset, after waits of 30
        // and 20 that add up to the checked 50 ms. With both waits at 0, only the reset is sent.
        suspend fun play(stop: Long, replay: Long, value: Int) = ArrayList<SharingCommand>().also { seen ->
            PlaybackLoop(PlaybackClock(stop, replay)).play(StateCollector(FlowCollector { seen += it }), value)
        }
        assertEquals(listOf(SharingCommand.START), play(1000, 1000, 1))
        val start = System.nanoTime()
        assertEquals(listOf(SharingCommand.STOP, SharingCommand.STOP_AND_RESET_REPLAY_CACHE), play(30, 20, 0))
        assertTrue(System.nanoTime() - start >= 50_000_000)
        assertEquals(listOf(SharingCommand.STOP_AND_RESET_REPLAY_CACHE), play(0, 0, 0))
    }

    @Test
    fun scopedResourceReadsOrDefaultsOrRefuses() = runBlocking<Unit> {
        val dir = kotlin.io.path.createTempDirectory().toFile()
        val file = File(dir, "data").apply { writeText("x=1") }
        // A file that exists is read, and a missing one yields a default resource. A directory
        // throws FileNotFoundException, and a closed resource throws IllegalStateException.
        fun open(file: File) = ScopedResource(ResourceFactory(), ResourceConfig(file))
        val resource = open(file)
        assertEquals("x=1", resource.openAndRelease()!!.text)
        assertTrue(open(File(dir, "missing")).openAndRelease()!!.isDefault)
        assertThrows(FileNotFoundException::class.java) { runBlocking { open(dir).openAndRelease() } }
        resource.close()
        assertThrows(IllegalStateException::class.java) { runBlocking { resource.openAndRelease() } }
    }

    @Test
    fun suspendTaskRunnerReachesEachRunner() = runBlocking {
        val client = HttpClient()
        // Case 0 queues a StateSuspension and case 1 a ClientTask. Cases 2 and -1 both queue a
        // ClientLoopTask.
        for (case in listOf(0, 1, 2, -1)) SuspendTaskRunner(client, RouteSource(), case).run()
        assertEquals(
            listOf(StateSuspension::class, ClientTask::class, ClientLoopTask::class, ClientLoopTask::class),
            client.tasks.map { it::class },
        )
    }
}
