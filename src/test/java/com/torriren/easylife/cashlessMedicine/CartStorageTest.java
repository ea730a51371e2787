package com.torriren.easylife.cashlessMedicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.torriren.easylife.cashlessMedicine.model.cartModule.CartMedicines;
import com.torriren.easylife.cashlessMedicine.model.cartModule.MedicinesItem;
import com.torriren.easylife.cashlessMedicine.viewmodel.CashlessMedicineSharedViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stubs.host.HostRunner;

/** The medicine cart kept on the device: one line per medicine, removed by the medicine's id. */
@RunWith(HostRunner.class)
public class CartStorageTest {

    /**
     * Builds a cart line with only an id and a quantity set, the only fields these checks read.
     */
    private static CartMedicines line(int id, int quantity) {
        CartMedicines medicine = new CartMedicines();
        medicine.setId(id);
        medicine.setQuantity(quantity);
        return medicine;
    }

    @Test
    public void addingAMedicineAgainReplacesItsLineAndRemovingDropsIt() {
        Application app = RuntimeEnvironment.getApplication();
        CashlessMedicineSharedViewModel viewModel = new CashlessMedicineSharedViewModel(app);

        viewModel.setCartItemInLocalStorage(line(7, 1), app);
        viewModel.setCartItemInLocalStorage(line(9, 2), app);
        viewModel.setCartItemInLocalStorage(line(7, 3), app);

        assertEquals(2, viewModel.getCartListForCount().getValue().size());
        assertEquals(3, viewModel.getCartListForCount().getValue().get(0).getQuantity());

        MedicinesItem removed = new MedicinesItem();
        removed.setId(7);
        // Removal takes a MedicinesItem rather than a CartMedicines, and here only its id is set.
        viewModel.removeCartItemFromLocalStorage(removed, app);
        assertEquals(9, viewModel.getCartListForCount().getValue().get(0).getId());

        viewModel.clearCart(app);
        assertTrue(viewModel.getCartListForCount().getValue().isEmpty());
    }
}
