// Part of the stand-in for the app's backend: contracts between a therapist and a customer, and their templates (documents).
package standin.backend;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

class ContractsApi {

    static void register(Routes routes) {
        routes.get("/v1.0/contracts", call -> {
            Backend.User user = call.user();
            JSONArray list = new JSONArray();
            synchronized (call.backend.clinical) {
                for (Clinical.Contract contract : call.backend.clinical.contracts.values()) {
                    if (isParty(user, contract) && QuestionnairesApi.matches(call, "uuid", contract.id)
                            && QuestionnairesApi.matches(call, "document_uuid", contract.document.id)
                            && QuestionnairesApi.matches(call, "contracted_uuid", contract.contracted)
                            && QuestionnairesApi.matches(call, "contractor_uuid", contract.contractor)
                            && QuestionnairesApi.matches(call, "template_name", contract.document.templateName)) {
                        list.put(contract.json());
                    }
                }
            }
            return list;
        });
        routes.get("/v1.0/contracts/{id}", call -> {
            Backend.User user = call.user();
            synchronized (call.backend.clinical) {
                return contract(call, user).json();
            }
        });
        // Signs one contract, or with the id "all" every contract of the given parties.
        routes.patch("/v1.0/contracts/{id}", call -> {
            Backend.User user = call.user();
            JSONArray list = new JSONArray();
            List<Clinical.Contract> signed = new ArrayList<>();
            Object answer = list;
            synchronized (call.backend.clinical) {
                if (!"all".equals(call.path("id"))) {
                    Clinical.Contract contract = contract(call, user);
                    if (call.bool("contractor_signed") && contract.contractedSigned == 0) {
                        throw ApiError.badRequest("contract_not_sent", "The therapist has not sent this contract yet");
                    }
                    sign(call, user, contract, signed);
                    answer = contract.json();
                } else {
                    for (Clinical.Contract contract : call.backend.clinical.contracts.values()) {
                        if (isParty(user, contract) && matchesBody(call, "contracted_uuid", contract.contracted)
                                && matchesBody(call, "contractor_uuid", contract.contractor)) {
                            if (!call.bool("contractor_signed") || contract.contractedSigned != 0) {
                                sign(call, user, contract, signed);
                            }
                            list.put(contract.json());
                        }
                    }
                }
            }
            // A contract sent by the therapist is new to the customer; one the customer accepts is
            // signed. Both parties hear of it.
            for (Clinical.Contract contract : signed) {
                String type = contract.contractorSigned == 0 ? "new_contract" : "contract_signed";
                call.backend.sendRealtime(contract.contracted, type, contract.json());
                call.backend.sendRealtime(contract.contractor, type, contract.json());
            }
            return answer;
        });
        // A therapist opening a chat: the contracts with the customer, made from the visible
        // documents of the customer's language where missing.
        routes.post("/v1.0/contracts/all", call -> {
            Backend.User user = call.user();
            Backend.User customer = call.backend.user(call.string("contractor_uuid"));
            if (!Backend.THERAPIST.equals(user.role) || !user.id.equals(call.string("contracted_uuid"))) {
                throw ApiError.forbidden();
            }
            if (customer == null || !Backend.CUSTOMER.equals(customer.role)) {
                throw ApiError.notFound("Customer");
            }
            JSONArray list = new JSONArray();
            synchronized (call.backend.clinical) {
                for (Clinical.Document document : call.backend.clinical.documents.values()) {
                    if (document.language.equals(customer.language)) {
                        list.put(contractFor(call.backend.clinical, document, user, customer).json());
                    }
                }
            }
            return list;
        });
        routes.get("/v1.0/documents", call -> {
            call.user();
            JSONArray list = new JSONArray();
            synchronized (call.backend.clinical) {
                for (Clinical.Document document : call.backend.clinical.documents.values()) {
                    if (QuestionnairesApi.matches(call, "uuid", document.id)
                            && QuestionnairesApi.matches(call, "template_name", document.templateName)
                            && QuestionnairesApi.matches(call, "document_name", document.documentName)
                            && QuestionnairesApi.matches(call, "language", document.language)) {
                        list.put(document.json());
                    }
                }
            }
            return list;
        });
        routes.get("/v1.0/documents/{id}", call -> {
            call.user();
            synchronized (call.backend.clinical) {
                Clinical.Document document = call.backend.clinical.documents.get(call.path("id"));
                if (document == null) {
                    throw ApiError.notFound("Document");
                }
                return document.json();
            }
        });
    }

    private static boolean isParty(Backend.User user, Clinical.Contract contract) {
        return user.id.equals(contract.contracted) || user.id.equals(contract.contractor);
    }

    private static boolean matchesBody(Call call, String name, String value) {
        return call.string(name) == null || call.string(name).equals(value);
    }

    private static Clinical.Contract contract(Call call, Backend.User user) throws ApiError {
        Clinical.Contract contract = call.backend.clinical.contracts.get(call.path("id"));
        if (contract == null || !isParty(user, contract)) {
            throw ApiError.notFound("Contract");
        }
        return contract;
    }

    /** Each side signs only as itself; a signature is kept once given. A contract whose signature is new goes to signed. */
    private static void sign(Call call, Backend.User user, Clinical.Contract contract, List<Clinical.Contract> signed) throws ApiError {
        if ((call.bool("contracted_signed") && !user.id.equals(contract.contracted))
                || (call.bool("contractor_signed") && !user.id.equals(contract.contractor))) {
            throw ApiError.forbidden();
        }
        if (call.bool("contracted_signed") && contract.contractedSigned == 0) {
            contract.contractedSigned = Clinical.seconds();
            signed.add(contract);
        }
        if (call.bool("contractor_signed") && contract.contractorSigned == 0) {
            contract.contractorSigned = Clinical.seconds();
            signed.add(contract);
        }
    }

    private static Clinical.Contract contractFor(Clinical clinical, Clinical.Document document, Backend.User therapist,
                                                 Backend.User customer) {
        for (Clinical.Contract contract : clinical.contracts.values()) {
            if (contract.document == document && contract.contracted.equals(therapist.id)
                    && contract.contractor.equals(customer.id)) {
                return contract;
            }
        }
        Clinical.Contract contract = new Clinical.Contract();
        contract.id = Backend.newId();
        contract.document = document;
        contract.contracted = therapist.id;
        contract.contractor = customer.id;
        clinical.contracts.put(contract.id, contract);
        return contract;
    }
}
