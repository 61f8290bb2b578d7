/*
 * Lists therapy pauses. processRequest gives the inherited list request a page size of 50 when no
 * positive size was set, then forwards the request and the response to a TherapyPauseProvider. The
 * nested enums hold the server-side names for ordering fields and filter keys. Their toString
 * returns that name, so string concatenation yields the server name and not the constant name.
 */
package com.ixneria.android.core.interactors.TherapyPauses;

import com.ixneria.android.core.interactors.common.BaseInteractor;
import com.ixneria.android.core.interactors.common.managers.system.ThreadManager;
import com.ixneria.android.core.interactors.common.modelproviders.TherapyPauseProvider;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListRequest;
import com.ixneria.android.core.interactors.common.requests.entities.EntityListResponse;
import com.ixneria.android.core.model.entities.pauses.TherapyPauseEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * Interactor for obtaining therapy pause list.
 */
public class GetTherapyPauses extends BaseInteractor<EntityListRequest, EntityListResponse<TherapyPauseEntity>>
{
    /**
     * Therapy pause provider that stores the information of pauses and controls their lifecycle.
     */
    private TherapyPauseProvider pausesProvider;

    public GetTherapyPauses(final EventBus eventBus, final EventBus backgroundBus,
                            final ThreadManager threadManager,
                            final TherapyPauseProvider therapyPauseProvider)
    {
        super(eventBus, backgroundBus, threadManager);
        this.pausesProvider = therapyPauseProvider;
    }

    @Override
    protected void processRequest()
    {
        // Default page size when none was requested
        if (this.request.size <= 0)
        {
            // Zero and negative sizes both count as unset. A size of 0 or -1 is rewritten to 50
            // before the provider sees it, while a size of 20 passes through unchanged. The change
            // is written into the caller's request object itself.
            this.request.size = 50;
        }

        this.pausesProvider.list(this.request, this.response);
    }

    /**
     * Order parameter values for pauses list.
     */
    public enum OrderValues
    {
        CREATED_AT("created_at"),
        APPROVED_AT("approved_at"),
        START_AT("start_at"),
        END_AT("end_at");

        private String value;

        OrderValues(final String value)
        {
            this.value = value;
        }

        @Override
        public String toString()
        {
            // Returns the field name, so START_AT gives start_at.
            return this.value;
        }
    }

    /**
     * Filter parameters for pauses list.
     */
    public enum FilterParams
    {
        CUSTOMER_ID("customer_uuid"),

        DURATION("duration"),

        /**
         * The plain constants use the gte and lte suffixes, which are inclusive bounds. The
         * EXCLUDING variants use gt and lt, which are strict bounds.
         */
        START_AFTER("start_at_gte"),

        START_AFTER_EXCLUDING("start_at_gt"),

        START_BEFORE("start_at_lte"),

        START_BEFORE_EXCLUDING("start_at_lt"),

        END_AFTER("end_at_gte"),

        END_AFTER_EXCLUDING("end_at_gt"),

        END_BEFORE("end_at_lte"),

        END_BEFORE_EXCLUDING("end_at_lt"),

        ORDER("ordering");

        private String value;

        FilterParams(final String value)
        {
            this.value = value;
        }

        @Override
        public String toString()
        {
            // Returns the query key, so ORDER becomes ordering when concatenated into a string.
            return this.value;
        }
    }
}
