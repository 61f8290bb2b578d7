package com.ixneria.android.ui.contracts.viewmodel;

import java.util.Date;

/**
 * One row of the contracts list: pending means the contractor has not signed, sent means the
 * contracted side has.
 */
public class ContractViewModel {
    private final String id;
    private final String name;
    private final boolean pending;
    private final Date updateDate;
    private final boolean sent;

    public ContractViewModel(String id, String name, boolean pending, Date updateDate, boolean sent) {
        this.id = id;
        this.name = name;
        this.pending = pending;
        this.updateDate = updateDate;
        this.sent = sent;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isPending() {
        return pending;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public boolean isSent() {
        return sent;
    }
}
