/*
 * Runs plain JUnit checks, without Robolectric, on MapEntryEncoder, the helpers in app.flow, and
 * EventForwarder. The encoder test hands the encoder a dynamic proxy of ObjectEncoderContext that
 * records every call as name=value, which exposes both the order of writes and their values. The
 * flow tests build jobs, contexts and collectors straight from kotlinx.coroutines and check what
 * each helper holds or returns. The last flow test checks which elements of a coroutine context
 * ContextCheckFold counts, marks or rejects.
 */
package com.galvenia.fishtanks.livewallpaper.fishwallpaperkoi.aquatouch;

import static org.junit.Assert.*;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import app.ads.EventForwarder;
import app.flow.AbortFlowException;
import app.flow.ContextCheckFold;
import app.flow.DownstreamExceptionContext;
import app.flow.EmitFunction;
import app.flow.EmitFunctionHolder;
import app.flow.NoOpContinuation;
import app.encoding.MapEntryEncoder;
import consent.ConsentManager;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;
import consent.ConsentInfo;

/** Map-entry encoder, flow helpers, consent forwarding. */
public class HelpersTest {

    @Test
    public void mapEntryEncoderWritesKeyThenValueAndOtherKindsFail() throws Exception {
        List<String> written = new ArrayList<>();
        // The handler assumes every call has a FieldDescriptor first and a value second, so any
        // other kind of call fails on the cast. Returning the proxy lets chained calls keep going.
        ObjectEncoderContext context = (ObjectEncoderContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ObjectEncoderContext.class}, (proxy, method, args) -> {
                    written.add(((FieldDescriptor) args[0]).getName() + "=" + args[1]);
                    return proxy;
                });
        AbstractMap.SimpleEntry<String, Integer> entry = new AbstractMap.SimpleEntry<>("koi", 3);
        new MapEntryEncoder(1).encode(entry, context);
        assertEquals(List.of("key=koi", "value=3"), written);
        // Only kind 1 encodes a map entry; kinds 0 and 2 both fail with the same message naming
        // the entry's class.
        for (int kind : new int[]{0, 2}) {
            EncodingException e = assertThrows(EncodingException.class, () -> new MapEntryEncoder(kind).encode(entry, context));
            assertEquals("Couldn't find encoder for type java.util.AbstractMap.SimpleEntry", e.getMessage());
        }
    }

    @Test
    public void flowHelpers() {
        List<Object> emitted = new ArrayList<>();
        FlowCollector<Object> collector = (value, continuation) -> {
            emitted.add(value);
            return Unit.INSTANCE;
        };
        // The exception keeps its collector as owner and carries an empty stack trace.
        AbortFlowException abort = new AbortFlowException(collector);
        assertSame(collector, abort.owner);
        assertEquals(0, abort.getStackTrace().length);

        Job job = JobKt.Job(null);
        IllegalStateException cause = new IllegalStateException("downstream");
        DownstreamExceptionContext withException = new DownstreamExceptionContext(job, cause);
        assertSame(cause, withException.exception);
        // The job is the context's only element: it is found under Job.Key, and removing that key
        // leaves the empty context.
        assertSame(job, withException.get(Job.Key));
        assertSame(EmptyCoroutineContext.INSTANCE, withException.minusKey(Job.Key));

        // resumeWith accepts any value and returns without throwing.
        NoOpContinuation.INSTANCE.resumeWith("ignored");
        assertSame(EmptyCoroutineContext.INSTANCE, NoOpContinuation.INSTANCE.getContext());

        assertSame(EmitFunction.INSTANCE, EmitFunctionHolder.emitFun);
        // Invoking emitFun with a collector, a value and a continuation hands the value to that
        // collector.
        EmitFunctionHolder.emitFun.invoke(collector, "koi", NoOpContinuation.INSTANCE);
        assertEquals(List.of("koi"), emitted);
    }

    @Test
    public void flowInvariantFoldCountsOwnElementsAndRejectsOthers() {
        Job job = JobKt.Job(null);
        CoroutineName name = new CoroutineName("flow");
        CoroutineContext collectContext = job.plus(name);
        ContextCheckFold check = new ContextCheckFold(new SafeCollector<>((value, continuation) -> Unit.INSTANCE, collectContext));

        // Folding from 0 over the collect context itself counts both of its elements, job and
        // name, giving 2.
        assertEquals((Object) 2, collectContext.fold(0, check));
        ScopeCoroutine<Object> nestedScope = new ScopeCoroutine<>(job, NoOpContinuation.INSTANCE);
        assertEquals("a nested scope counts as the job's own", (Object) 2, nestedScope.plus(name).fold(0, check));
        // A CoroutineName with the same text but a different object gives Integer.MIN_VALUE, so
        // elements are compared by identity and a mismatch is marked rather than thrown.
        assertEquals((Object) Integer.MIN_VALUE, job.plus(new CoroutineName("flow")).fold(0, check));
        // A fresh job unrelated to the collector's job is rejected outright with
        // IllegalStateException.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> JobKt.Job(null).plus(name).fold(0, check));
        assertTrue(e.getMessage().startsWith("Flow invariant is violated"));
    }

    @Test
    public void consentInfoIsForwardedToTheManager() {
        // forward stores the ConsentInfo it is given as the manager's latest value, keeping the
        // same object.
        ConsentManager manager = new ConsentManager();
        ConsentInfo info = new ConsentInfo();
        new EventForwarder(manager).forward(info);
        assertSame(info, manager.latest);
    }
}
